/*
 * Builds a teacher-intro block in code: a shared section title, a row with a circular head image
 * and a name line, then a grey description. The constructor creates every view once, and setData
 * only fills them, so setData can run again with new data without adding views.
 */
package com.bradelin.edu.views;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelin.edu.ui.bean.GoodsDetailModel;
import com.bradelin.edu.utils.StringUtils;
import com.bumptech.glide.Glide;

/**
 * "讲师介绍" section of the video detail page: teacher head image, name, fan count and
 * description.
 */
public class GoodsTeacherIntroducelView extends LinearLayout {
    private CircleImageView civHead;
    private TextView tvName, tvDesc;

    public GoodsTeacherIntroducelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        addView(GoodsCourseCataloglView.sectionTitle(context, "讲师介绍"));
        // 15dp converted to pixels. It is used for all padding, and three times it (45dp) sizes
        // the head image.
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        LinearLayout llTeacher = new LinearLayout(context);
        llTeacher.setGravity(Gravity.CENTER_VERTICAL);
        llTeacher.setPadding(pad, 0, pad, 0);
        civHead = new CircleImageView(context);
        tvName = new TextView(context);
        tvName.setPadding(pad, 0, 0, 0);
        tvName.setTextColor(0xFF222222);
        llTeacher.addView(civHead, new LayoutParams(pad * 3, pad * 3));
        llTeacher.addView(tvName);
        tvDesc = new TextView(context);
        tvDesc.setPadding(pad, pad / 2, pad, pad);
        tvDesc.setTextColor(0xFF666666);
        addView(llTeacher);
        addView(tvDesc);
    }

    public void setData(Activity activity, GoodsDetailModel model) {
        if (model == null) {
            return;
        }
        // The head image is loaded only when the model has a path, which is appended to the API
        // host; otherwise the previous image stays.
        if (StringUtils.isNotEmpty(model.getTeacher_headimg(), true)) {
            Glide.with(activity).load("http://api.edu-app.example/" + model.getTeacher_headimg()).into(civHead);
        }
        String fans = model.getTeacher_fans_num();
        // With fans "120" and name "T" the line reads "T  120人关注"; an empty count shows the name
        // alone.
        tvName.setText(StringUtils.isEmpty(fans) ? model.getTeacher_name() : model.getTeacher_name() + "  " + fans + "人关注");
        tvDesc.setText(model.getTeacher_desc());
    }
}
