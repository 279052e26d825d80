/*
 * Course introduction section: a bold heading from GoodsCourseCataloglView.sectionTitle over a
 * grey text view that setData fills from the detail model.
 */
package com.bradelin.edu.views;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelin.edu.ui.bean.GoodsDetailModel;
import com.bradelin.edu.utils.StringUtils;

/**
 * "课程简介" section of the video detail page: the course content (HTML), or its introduction
 * when there is no content.
 */
public class GoodsCourseIntroducelView extends LinearLayout {
    private TextView tvContent;

    public GoodsCourseIntroducelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        addView(GoodsCourseCataloglView.sectionTitle(context, "课程简介"));
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        tvContent = new TextView(context);
        tvContent.setPadding(pad, 0, pad, pad);
        tvContent.setTextColor(0xFF666666);
        addView(tvContent);
    }

    public void setData(Activity activity, GoodsDetailModel model) {
        // A null model leaves the previously shown text unchanged.
        if (model == null) {
            return;
        }
        // The content is rendered as HTML when it is non-blank after trimming. Otherwise the plain
        // introduction is shown, even when it is null or empty.
        if (StringUtils.isNotEmpty(model.getContent(), true)) {
            tvContent.setText(Html.fromHtml(model.getContent()));
        } else {
            tvContent.setText(model.getIntroduction());
        }
    }
}
