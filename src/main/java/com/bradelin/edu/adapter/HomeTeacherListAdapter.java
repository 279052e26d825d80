/*
 * Binds teacher list rows with a cover image, name, label and follower text, and opens the teacher
 * info screen with the teacher id on tap. The list comes in through the constructor, and the cover
 * URL is a fixed base address with the teacher's cover path appended. setActivity must run before
 * any tap, since the click listener starts the screen through mActivity.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.NewTeacherInfoCenterActivity;
import com.bradelin.edu.ui.bean.TeacherListModel;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

public class HomeTeacherListAdapter extends BaseQuickAdapter<TeacherListModel.InfoBean,BaseViewHolder> {
    private LinearLayout mLlGoodTags;
    private Activity mActivity;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public HomeTeacherListAdapter(List<TeacherListModel.InfoBean> data) {
        super (R.layout.item_home_teacher_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListModel.InfoBean item) {
        FrescoImageView fivTeacherCover = helper.getView (R.id.fiv_teacher_cover);
        TextView tvTeacherName = helper.getView (R.id.tv_teacher_name);
        TextView tvTeacherFollowNum = helper.getView (R.id.tv_teacher_follow_num);
        TextView tvTeacher1 = helper.getView (R.id.tv_teacher_tag1);
        TextView tvTeacherTag = helper.getView (R.id.tv_teacherTag);
        tvTeacherTag.setText (item.getTeacher_label ());

        tvTeacherName.setText (item.getTeacher_name ());
        // The follower text is the count followed directly by the follow_num string; no separator
        // is added, so a count of 12 reads as 12 and then that string.
        tvTeacherFollowNum.setText (item.getTeacher_fans_num ()+mContext.getString (R.string.follow_num));
        fivTeacherCover.setImageURI ("http://api.edu-app.example/" + item.getTeacher_cover ());

        helper.itemView.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // teacher_id is sent as a string, the same extra key the home page teacher banner
                // uses.
                mActivity.startActivity (new Intent (mActivity, NewTeacherInfoCenterActivity.class)
                        .putExtra ("teacher_id",String.valueOf (item.getTeacher_id ())));
            }
        });

    }
}
