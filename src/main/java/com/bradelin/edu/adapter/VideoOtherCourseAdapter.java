/*
 * Lists other video courses in item_goods_video_other rows, showing the chapter count,
 * introduction, title, cover and an attr-driven badge. Tapping a row opens the video detail screen
 * for that row's product id. The adapter starts with no data, and setActivity must be called
 * before binding because strings, drawables and navigation go through the stored Activity.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.GoodsDetailOtherCourseModel;
import com.bradelin.edu.views.FrescoImageView;

public class VideoOtherCourseAdapter extends BaseQuickAdapter<GoodsDetailOtherCourseModel.InfoBean, BaseViewHolder> {
    private Activity mActivity;

    /**
     * Created without a list, so rows appear only once data is supplied through the base adapter.
     */
    public VideoOtherCourseAdapter() {
        super(R.layout.item_goods_video_other);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsDetailOtherCourseModel.InfoBean item) {
        //课程封面
        FrescoImageView videoCover = helper.getView(R.id.fiv_live_cover);
        //课程标题
        TextView tvTitle = helper.getView(R.id.tv_live_title);
        //课程数量
        TextView chaptersNum = helper.getView(R.id.tv_class);
        //课程标签
        ImageView goodType = helper.getView(R.id.iv_goods_type);
        //简介
        TextView goodsIntroduction = helper.getView(R.id.tv_introduction);
        //付费 学币 vip
        FrescoImageView subscribe = helper.getView(R.id.fiv_goods_subscribe);
        //课程数量
        chaptersNum.setText(mActivity.getString(R.string.total) + item.getChapters_num() + mActivity.getString(R.string.course));
        //简介
        goodsIntroduction.setText(item.getIntroduction());
        //课程标题
        tvTitle.setText(item.getName());
        //课程封面
        videoCover.setImageURI("http://api.edu.example/" + item.getCover());
        // Only attr 2 and 3 show a badge, fee and VIP respectively; 1, 4 and other values hide it,
        // which resets recycled rows. The chapter text above has no empty check, so a count of 6
        // reads as the total string, then 6, then the course string.
        switch (item.getAttr()) {
            case 1:
                subscribe.setVisibility(View.GONE);
                break;
            case 2:
                subscribe.setVisibility(View.VISIBLE);
                subscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case 3:
                subscribe.setVisibility(View.VISIBLE);
                subscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case 4:
                subscribe.setVisibility(View.GONE);
                break;
            default:
                subscribe.setVisibility(View.GONE);
                break;
        }
        // The lambda captures this bind's item, so each row opens NewVideosDetailActivity with its
        // own product id as the goods_id extra.
        helper.itemView.setOnClickListener(view ->mActivity.startActivity(new Intent(mActivity, NewVideosDetailActivity.class).putExtra("goods_id", String.valueOf(item.getProduct_id()))));
    }
}
