/*
 * Binds each followed teacher to a row with an introduction label, name and head image. A row tap
 * opens NewTeacherInfoCenterActivity for that teacher. The follow control is registered as a child
 * click, so the owning screen handles follow changes through the adapter's item-child click
 * listener. setActivity must be called before any row is tapped.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.NewTeacherInfoCenterActivity;
import com.bradelin.edu.ui.bean.MyFollowsListModel;
import com.bradelin.edu.views.FrescoImageView;

public class MyFollowAdapter extends BaseQuickAdapter<MyFollowsListModel.InfoBean, BaseViewHolder> {


    private Activity mActivity;

    public MyFollowAdapter() {
        super(R.layout.item_common_teacher);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFollowsListModel.InfoBean item) {
        TextView tvFollow = helper.getView(R.id.tv_attention);
        FrescoImageView f = helper.getView(R.id.fiv_image_head);

        helper.setText(R.id.tv_introduction, item.getLabel());
        TextView tvTeacherName = helper.getView(R.id.tv_name);
        tvTeacherName.setText(item.getTeacher_name());
        f.setImageURI("http://api.example/" + item.getTeacher_headimg());


        // The id is copied at bind time, so the lambda opens the teacher shown in this row even
        // after recycling.
        String teacherId = item.getTeacher_id();
        helper.itemView.setOnClickListener(v -> {
            mActivity.startActivity(new Intent(mActivity, NewTeacherInfoCenterActivity.class)
                    .putExtra("teacher_id", teacherId)
            );
        });

        // BaseQuickAdapter sends taps on this view to the screen's item-child click listener
        // instead of the row tap.
        helper.addOnClickListener(R.id.tv_attention);

    }
}
