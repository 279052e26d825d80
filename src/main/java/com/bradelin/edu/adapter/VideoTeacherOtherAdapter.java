/*
 * Shows a teacher's other videos in item_goods_common_list rows, with the title, cover, a learner
 * count and a price label chosen from attr and price. The corner badge is hidden in every attr
 * branch, so the price text alone marks free, paid or VIP content. Tapping a row opens the video
 * detail screen with the product id as goods_id. setActivity must be called first, since colors,
 * drawables and navigation use the stored Activity.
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
import com.bradelin.edu.ui.bean.TeacherDetailModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.FrescoImageView;

public class VideoTeacherOtherAdapter extends BaseQuickAdapter<TeacherDetailModel.VideoBean.InfoBean, BaseViewHolder> {
    private Activity mActivity;

    public VideoTeacherOtherAdapter() {
        super(R.layout.item_goods_common_list);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeacherDetailModel.VideoBean.InfoBean item) {
        FrescoImageView videoCover = helper.getView(R.id.fiv_live_cover);
        TextView errorLearn = helper.getView(R.id.tv_live_title);
        TextView tvPrice = helper.getView(R.id.tv_price);
        ImageView goodType = helper.getView(R.id.iv_goods_type);
        TextView errorType = helper.getView(R.id.tv_views);
        FrescoImageView subscribe = helper.getView(R.id.fiv_goods_subscribe);
        // The view count is followed by the 人学过 suffix, so 30 shows as 30人学过.
        errorType.setText(item.getView_num() + "人学过");
        errorLearn.setText(item.getName());
        videoCover.setImageURI("http://api.edu.example/" + item.getCover());
        // attr 1, 4 and unknown values share one rule. A price string exactly equal to 0.00 shows
        // 免费 in color_2863E8, and anything else shows ¥ plus the price in color_E87B00. The
        // comparison is on text, so a price of 0.0 shows as ¥ 0.0.
        switch (item.getAttr()) {
            case 1:
                subscribe.setVisibility(View.GONE);
                if (StringUtils.equals("0.00", item.getPrice())) {
                    tvPrice.setText("免费");
                    tvPrice.setTextColor(mActivity.getResources().getColor(R.color.color_2863E8));
                } else {
                    tvPrice.setText("¥ " + item.getPrice());
                    tvPrice.setTextColor(mActivity.getResources().getColor(R.color.color_E87B00));
                }
                break;
            // attr 2 is always labelled 免费, whatever the price.
            case 2:
                subscribe.setVisibility(View.GONE);
                subscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee));
                tvPrice.setText("免费");
                tvPrice.setTextColor(mActivity.getResources().getColor(R.color.color_2863E8));
                break;
            // attr 3 always shows VIP in color_FD020E and ignores the price.
            case 3:
                subscribe.setVisibility(View.GONE);
                subscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip));
                tvPrice.setText("VIP");
                tvPrice.setTextColor(mActivity.getResources().getColor(R.color.color_FD020E));
                break;
            case 4:
                subscribe.setVisibility(View.GONE);
                if (StringUtils.equals("0.00", item.getPrice())) {
                    tvPrice.setText("免费");
                    tvPrice.setTextColor(mActivity.getResources().getColor(R.color.color_2863E8));
                } else {
                    tvPrice.setText("¥ " + item.getPrice());
                    tvPrice.setTextColor(mActivity.getResources().getColor(R.color.color_E87B00));
                }
                break;
            default:
                subscribe.setVisibility(View.GONE);
                if (StringUtils.equals("0.00", item.getPrice())) {
                    tvPrice.setText("免费");
                    tvPrice.setTextColor(mActivity.getResources().getColor(R.color.color_2863E8));
                } else {
                    tvPrice.setText("¥ " + item.getPrice());
                    tvPrice.setTextColor(mActivity.getResources().getColor(R.color.color_E87B00));
                }
                break;
        }
        // Each row's listener captures its own item, so the product id passed is that of the
        // tapped row.
        helper.itemView.setOnClickListener(view -> mActivity.startActivity(new Intent(mActivity, NewVideosDetailActivity.class).putExtra("goods_id", String.valueOf(item.getProduct_id()))));
    }


}
