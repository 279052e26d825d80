/*
 * Binds teacher search results: an avatar loaded through GlideUtil, the name, a label text, and a
 * follow button whose text and colors reflect is_follow. Tapping the row opens the teacher's info
 * screen. Tapping the follow button is routed to the base adapter's child-click listener instead,
 * so the owner handles follow changes and then calls resetSelectedPosition to redraw the row.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.NewTeacherInfoCenterActivity;
import com.bradelin.edu.ui.bean.SearchTeacherModel;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.views.CircleImageView;
import com.bradelin.edu.zhibo.GlideUtil;

public class SearchTeachersListAdapter extends BaseQuickAdapter<SearchTeacherModel.InfoBean, BaseViewHolder> {
    private Activity mActivity;
    public SearchTeachersListAdapter() {
        super(R.layout.item_search_teacher);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTeacherModel.InfoBean item) {
        TextView tvAttention = (TextView) helper.getView(R.id.tv_attention);
        helper.setText(R.id.tv_introduction,item.getTeacher_label());
        CircleImageView civImageHead = (CircleImageView) helper.getView(R.id.civ_image_head);
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        tvName.setText(item.getTeacher_name());
        GlideUtil.show("http://api.host.example/" + item.getTeacher_cover(), civImageHead);
        final String teacher_id = item.getTeacher_id();
        helper.itemView.setOnClickListener(v -> mActivity.startActivity(new Intent(mActivity, NewTeacherInfoCenterActivity.class).putExtra("teacher_id", teacher_id)));
        LogUtils.w("getIs_follow:"+item.getIs_follow());
        // Only the exact string "1" counts as followed; null or any other value gets the
        // unfollowed styling. Both branches set text, background and text color, so recycled rows
        // never mix the two states.
        if ("1".equals(item.getIs_follow())) {//is_follow字段为“1”是已关注
            tvAttention.setText(R.string.followed_cacle);
            tvAttention.setBackgroundResource(R.drawable.grayf6);
            tvAttention.setTextColor(mActivity.getResources().getColor(R.color.text_bold_black));
        } else {
            tvAttention.setBackgroundResource(R.drawable.bg_blue);
            tvAttention.setTextColor(mActivity.getResources().getColor(R.color.white));
            tvAttention.setText("关注");
        }
        // Registered on every bind, so clicks on the button reach the adapter's item-child click
        // listener rather than the row's own click handler.
        helper.addOnClickListener(R.id.tv_attention);

    }

    public void resetSelectedPosition(int position) {
        // The index is shifted up by one before notifying. Callers therefore pass one less than
        // the adapter position to redraw; for example, passing 2 rebinds adapter position 3.
        notifyItemChanged(position + 1);
    }
}
