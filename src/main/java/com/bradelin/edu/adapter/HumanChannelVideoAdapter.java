/*
 * Binds course items to video list rows and opens the video detail screen on tap. A row shows the
 * cover, chapter count, sales number as the viewer count, title, teacher name, avatar and
 * introduction, plus an attribute badge. The stored activity supplies strings, drawables, the
 * Glide context and navigation, so setActivity must run before any row is bound.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.GoodsListModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.CircleImageView;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

/**
 * 人文频道视屏
 */

public class HumanChannelVideoAdapter extends BaseQuickAdapter<GoodsListModel.InfoBean, BaseViewHolder> {
    private LinearLayout mLlGoodTags;

    public HumanChannelVideoAdapter(List<GoodsListModel.InfoBean> data) {
        super(R.layout.item_home_library_video, data);
    }

    private Activity mActivity;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GoodsListModel.InfoBean item) {
        FrescoImageView fiv_cover = (FrescoImageView) holder.getView(R.id.fiv_course_cover);//封面
        FrescoImageView fiv_subscribe = (FrescoImageView) holder.getView(R.id.fiv_goods_subscribe);//订购属性
        TextView tv_times = (TextView) holder.getView(R.id.tv_course_times);//课时数
        final ImageView iv_header = (ImageView) holder.getView(R.id.iv_course_header);//头像
        final TextView tv_viewers = (TextView) holder.getView(R.id.tv_course_viewers);//观看人数
        final LinearLayout ll_viewers = (LinearLayout) holder.getView(R.id.ll_courses_viewers);//观看人数
        TextView tv_title = (TextView) holder.getView(R.id.tv_course_title);//视频标题
        CircleImageView iv_anchor_head = (CircleImageView) holder.getView(R.id.iv_course_anchor_head);//主播头像
        TextView tv_anchor_name = (TextView) holder.getView(R.id.tv_course_anchor_name);//主播昵称
        LinearLayout ll_anchor_name = (LinearLayout) holder.getView(R.id.ll_anchor_name);//主播昵称
        TextView tv_anchor_des = (TextView) holder.getView(R.id.tv_course_anchor_des);//主播介绍
        tv_times.setText(item.getChapters_num() + mActivity.getString(R.string.course));
        // The header icon is set visible on every bind, whatever the item data.
        iv_header.setVisibility(View.VISIBLE);
        // The number shown as viewers is the item's sell number, converted to text so it is not
        // taken as a resource id.
        tv_viewers.setText(String.valueOf(item.getSell_num()));
        tv_title.setText(item.getName());
        tv_anchor_name.setText(item.getTeacher_name());
        tv_anchor_des.setText(item.getIntroduction());
        // With no teacher avatar path, Glide is still called with a null model, so a recycled
        // view's earlier avatar is replaced instead of kept.
        if (!StringUtils.isEmpty(item.getTeacher_cover()))
            Glide.with(mActivity).load("http://api.example/" + item.getTeacher_cover()).into(iv_anchor_head);
        else
            Glide.with(mActivity).load((String) null).into(iv_anchor_head);
        fiv_cover.setImageURI("http://api.example/" + item.getCover());
        // Attribute 2 shows the fee badge and 3 the VIP badge. Every other value hides it, which
        // also resets recycled rows.
        switch (item.getAttr()) {
            case 1:
                fiv_subscribe.setVisibility(View.GONE);
                break;
            case 2:
                fiv_subscribe.setVisibility(View.VISIBLE);
                fiv_subscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case 3:
                fiv_subscribe.setVisibility(View.VISIBLE);
                fiv_subscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case 4:
                fiv_subscribe.setVisibility(View.GONE);
                break;
            default:
                fiv_subscribe.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The product id goes to the detail screen as a String extra under goods_id.
                mActivity.startActivity(new Intent(mActivity, NewVideosDetailActivity.class).putExtra("goods_id", String.valueOf(item.getProduct_id())));
            }
        });
    }
}
