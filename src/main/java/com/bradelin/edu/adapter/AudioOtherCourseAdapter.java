/*
 * Binds a related-course row, showing the title, the chapter count with a unit, the introduction,
 * the cover and a corner badge chosen by attr. A tap opens AudioDetailActivity with the product
 * id. setActivity must be called before binding, because the count text and the badge drawables
 * are read through mActivity.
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
import com.bradelin.edu.ui.AudioDetailActivity;
import com.bradelin.edu.ui.bean.GoodsDetailOtherCourseModel;
import com.bradelin.edu.views.FrescoImageView;

public class AudioOtherCourseAdapter extends BaseQuickAdapter<GoodsDetailOtherCourseModel.InfoBean, BaseViewHolder> {

    private Activity mActivity;

    public AudioOtherCourseAdapter() {
        super(R.layout.item_goods_audio_other);
    }


    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailOtherCourseModel.InfoBean item) {
        FrescoImageView fivCover = (FrescoImageView) helper.getView(R.id.fiv_live_cover);
        FrescoImageView fiv_goods_subscribe = (FrescoImageView) helper.getView(R.id.fiv_goods_subscribe);
        ImageView iv_goods_type = (ImageView) helper.getView(R.id.iv_goods_type);
        TextView title = helper.getView(R.id.tv_live_title);
        TextView number = helper.getView(R.id.tv_class);
        TextView introduction = helper.getView(R.id.tv_introduction);
        title.setText(item.getName());
        // A chapters_num of 12 shows as "12" followed by the course unit string.
        number.setText(item.getChapters_num() + mActivity.getString(R.string.course));
        introduction.setText(item.getIntroduction());
        fivCover.setImageURI("http://api.example/" + item.getCover());
        // Only attr 2 (fee badge) and attr 3 (VIP badge) show a badge; 1, 4 and any other value
        // hide it. Every branch sets visibility, so a recycled row does not keep a stale badge.
        switch (item.getAttr()) {
            case 1:
                // 免费
                fiv_goods_subscribe.setVisibility(View.GONE);
                break;
            case 2:
                // 付费
                fiv_goods_subscribe.setVisibility(View.VISIBLE);
                fiv_goods_subscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case 3:
                // VIP收费
                fiv_goods_subscribe.setVisibility(View.VISIBLE);
                fiv_goods_subscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case 4:
                fiv_goods_subscribe.setVisibility(View.GONE);
                break;
            default:
                fiv_goods_subscribe.setVisibility(View.GONE);
                break;
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id is converted to a String and passed under the extra key
                // "goods_id", so it arrives as a string extra.
                mActivity.startActivity(new Intent(mActivity, AudioDetailActivity.class).putExtra("goods_id", String.valueOf(item.getProduct_id())));
            }
        });
    }
}
