/*
 * Lists teachers with cover, name, description, fan count and a follow toggle, and acts as the
 * view callback for a TeacherInfoCenterPresenter. setActivity must be called before binding,
 * because it casts the activity to BaseActivity and creates the presenter that reports back to
 * this adapter. A tap on the follow area flips the item's follow flag and fan count locally,
 * updates the row at once and then calls the presenter. A tap anywhere else opens the teacher's
 * info center.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.NewMainActivity;
import com.bradelin.edu.ui.NewTeacherInfoCenterActivity;
import com.bradelin.edu.ui.bean.TeacherDetailModel;
import com.bradelin.edu.ui.bean.TeacherListModel;
import com.bradelin.edu.ui.callback.ITeacherInfoCenterView;
import com.bradelin.edu.ui.presenter.TeacherInfoCenterPresenter;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.FrescoImageView;

/**
 * 人文学科
 */

public class HumanitiesAdapter extends BaseQuickAdapter<TeacherListModel.InfoBean, BaseViewHolder> implements ITeacherInfoCenterView {

    private BaseActivity mActivity;
    private TeacherInfoCenterPresenter mTeacherInfoCenterPresenter;

    public void setActivity(Activity activity) {
        // The cast throws ClassCastException unless the activity extends BaseActivity, which
        // supplies JugeAndOpenActivity for the login redirect.
        mActivity = (BaseActivity) activity;
        mTeacherInfoCenterPresenter = new TeacherInfoCenterPresenter(activity);
        mTeacherInfoCenterPresenter.setTeacherInfoCenterView(this);
    }

    public HumanitiesAdapter() {
        super(R.layout.item_famous_teacher_s);
    }

    @Override
    protected void convert(BaseViewHolder holder, final TeacherListModel.InfoBean item) {
        final TextView tv_attention = holder.getView(R.id.tv_attention);
        FrescoImageView coverView = holder.getView(R.id.fiv_teacher_cover);
        TextView nameView = holder.getView(R.id.tv_teacher_name);
        TextView desView = holder.getView(R.id.tv_teacher_des);
        final TextView tv_fans = holder.getView(R.id.tv_fans);
        final ImageView iv_attention = holder.getView(R.id.iv_attention);
        final LinearLayout lin_attention = holder.getView(R.id.lin_attention);
        coverView.setImageURI("http://api.example/" + item.getTeacher_cover());
        // Names and descriptions that fail StringUtils.isNotEmpty with true show the not-setting
        // string instead.
        nameView.setText(StringUtils.isNotEmpty(item.getTeacher_name(), true) ? "" + item.getTeacher_name() : mActivity.getString(R.string.not_setting));
        desView.setText(StringUtils.isNotEmpty(item.getTeacher_desc(), true) ? "" + item.getTeacher_desc() : mActivity.getString(R.string.not_setting));
        // The follow flag is compared as text: "0" means not followed and "1" means followed. Any
        // other value leaves the button views untouched, including whatever a recycled row last
        // showed.
        final String isFollow = String.valueOf(item.getIs_follow());
        tv_fans.setText("粉丝:" + item.getTeacher_fans_num());
        if (StringUtils.equals("0", isFollow)) {
            iv_attention.setBackgroundResource(R.mipmap.add_attention);
            lin_attention.setBackgroundResource(R.drawable.bg_397df4_10);
            tv_attention.setText(R.string.attention);
            tv_attention.setTextColor(mActivity.getResources().getColor(R.color.white));
        } else if (StringUtils.equals("1", isFollow)) {
            iv_attention.setBackgroundResource(R.mipmap.followed);
            lin_attention.setBackgroundResource(R.drawable.bg_999999);
            tv_attention.setText(R.string.followed);
            tv_attention.setTextColor(mActivity.getResources().getColor(R.color.color_999999));
        }

        holder.addOnClickListener(R.id.lin_attention);
        lin_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored TOKEN means nobody is logged in, so the user is sent to the main
                // screen instead of following.
                if (StringUtils.isEmpty(PrefUtils.getString("TOKEN", ""))) {//未登录
                    mActivity.JugeAndOpenActivity(NewMainActivity.class);
                } else {//已登录
                    LogUtils.w("item.getIs_follow():" + item.getIs_follow());
                    LogUtils.w("item.getTeacher_id():" + item.getTeacher_id());
                    // The item and the row are updated before the presenter is called, so the
                    // change shows at once. The presenter callbacks below only log.
                    if (StringUtils.equals("0", item.getIs_follow())) {
                        item.setIs_follow("1");
                        mTeacherInfoCenterPresenter.onFollowsTeacher(String.valueOf(item.getTeacher_id()));
                        iv_attention.setBackgroundResource(R.mipmap.followed);
                        lin_attention.setBackgroundResource(R.drawable.bg_999999);
                        tv_attention.setText(R.string.followed);
                        tv_attention.setTextColor(mActivity.getResources().getColor(R.color.color_999999));
                        // The fan count is kept in the item so later rebinds show the same number.
                        // For example, 41 becomes 42, and unfollowing takes it back to 41.
                        item.setTeacher_fans_num(item.getTeacher_fans_num() + 1);
                        tv_fans.setText("粉丝:" + item.getTeacher_fans_num());
                    } else if (StringUtils.equals("1", item.getIs_follow())) {
                        item.setTeacher_fans_num(item.getTeacher_fans_num() - 1);
                        tv_fans.setText("粉丝:" + item.getTeacher_fans_num());
                        item.setIs_follow("0");
                        // The unfollow is requested through this presenter method, with the
                        // teacher id as a String.
                        mTeacherInfoCenterPresenter.onCancleFollowsTeacherSuccess(String.valueOf(item.getTeacher_id()));
                        iv_attention.setBackgroundResource(R.mipmap.add_attention);
                        lin_attention.setBackgroundResource(R.drawable.bg_397df4_10);
                        tv_attention.setText(R.string.attention);
                        tv_attention.setTextColor(mActivity.getResources().getColor(R.color.white));
                    }
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The teacher id goes to the info center as a String extra under teacher_id.
                mActivity.startActivity(new Intent(mActivity, NewTeacherInfoCenterActivity.class).putExtra("teacher_id", String.valueOf(item.getTeacher_id())));
            }
        });
    }

    @Override
    public void onFollowsTeacherSuccess(Object o) {
        LogUtils.w("onFollowsTeacherSuccess:" + o);
    }

    @Override
    public void onCancleFollowsTeacherSuccess(Object o) {
        LogUtils.w("onCancleFollowsTeacherSuccess:" + o);
    }

    @Override
    public void onGetTeacherDetailDataSuccess(TeacherDetailModel teacherDetailModel) {
    }
}
