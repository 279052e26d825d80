/*
 * Binds FamousTeacherListModel.InfoBean teachers into item_famous_teacher_s rows with a cover, a
 * name and a description, and opens NewTeacherInfoCenterActivity for the teacher on click. The
 * adapter also serves as the ITeacherInfoCenterView of a TeacherInfoCenterPresenter. setActivity
 * builds that presenter, registers this adapter with it and reads the stored token. setActivity
 * must run before rows bind or are clicked, because convert and the click listener use mActivity.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.NewTeacherInfoCenterActivity;
import com.bradelin.edu.ui.bean.FamousTeacherListModel;
import com.bradelin.edu.ui.bean.TeacherDetailModel;
import com.bradelin.edu.ui.callback.ITeacherInfoCenterView;
import com.bradelin.edu.ui.presenter.TeacherInfoCenterPresenter;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.FrescoImageView;

public class ClassificationTeacherAdapter extends BaseQuickAdapter<FamousTeacherListModel.InfoBean, BaseViewHolder> implements ITeacherInfoCenterView {
    private String mOption;
    private BaseActivity mActivity;
    private TeacherInfoCenterPresenter mTeacherInfoCenterPresenter;

    /**
     * The argument must be a BaseActivity, otherwise the cast throws ClassCastException.
     * Registering this adapter as the presenter's view routes the presenter's results to the three
     * callbacks below.
     */
    public void setActivity(Activity activity) {
        this.mActivity = (BaseActivity) activity;
        mTeacherInfoCenterPresenter = new TeacherInfoCenterPresenter(activity);
        mTeacherInfoCenterPresenter.setTeacherInfoCenterView(this);
        token = PrefUtils.getString("TOKEN", "");
    }

    public ClassificationTeacherAdapter() {
        super(R.layout.item_famous_teacher_s);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FamousTeacherListModel.InfoBean item) {
        FrescoImageView fiv_teacher_cover = helper.getView(R.id.fiv_teacher_cover);
        TextView tv_teacher_name = helper.getView(R.id.tv_teacher_name);
        TextView tv_teacher_des = helper.getView(R.id.tv_teacher_des);

        fiv_teacher_cover.setImageURI("http://api.edu-host.example/" + item.getTeacher_cover());

        String teacherName = item.getTeacher_name();
        // An empty name shows the not_setting string instead. Appending "" converts the name to a
        // String.
        tv_teacher_name.setText(StringUtils.isNotEmpty(teacherName, true) ? teacherName + "" : mActivity.getString(R.string.not_setting));
        String desc = item.getTeacher_title();
        // teacher_desc is shown only when teacher_title and teacher_desc are both non-empty;
        // otherwise not_setting is shown.
        tv_teacher_des.setText(StringUtils.isNotEmpty(desc, true) && StringUtils.isNotEmpty(item.getTeacher_desc(), true) ? item.getTeacher_desc() + "" : mActivity.getString(R.string.not_setting));

        final String isFollow = String.valueOf(item.getIs_follow());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The teacher id goes into the intent as a String under teacher_id.
                mActivity.startActivity(new Intent(mActivity, NewTeacherInfoCenterActivity.class)
                        .putExtra("teacher_id", String.valueOf(item.getTeacher_id())));
            }
        });
    }

    /**
     * Detail results are ignored here.
     */
    @Override
    public void onGetTeacherDetailDataSuccess(TeacherDetailModel model) {

    }

    /**
     * The TOKEN preference, read once in setActivity with "" as the default.
     */
    private String token;

    @Override
    public void onFollowsTeacherSuccess(Object model) {
        // Follow and unfollow results are only logged and do not change any row.
        LogUtils.w("onFollowsTeacherSuccess:" + model);
    }

    @Override
    public void onCancleFollowsTeacherSuccess(Object model) {
        LogUtils.w("onCancleFollowsTeacherSuccess:" + model);
    }
}
