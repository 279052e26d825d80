/*
 * Shows audio-course search results: cover, title, introduction, chapter count, and a fee or VIP
 * badge chosen by attr. Every tap opens AudioDetailActivity for the item's product_id. The result
 * list is handed to the base adapter at construction. setActivity must be called before binding,
 * because badge drawables and navigation both go through the stored Activity.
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
import com.bradelin.edu.ui.AudioDetailActivity;
import com.bradelin.edu.ui.bean.SearchGoodsModel;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

public class SearchAudioListAdapter extends BaseQuickAdapter<SearchGoodsModel.InfoBean, BaseViewHolder> {
    private Activity mActivity;
    private LinearLayout mLlGoodTags;

    public SearchAudioListAdapter(List<SearchGoodsModel.InfoBean> data) {
        super(R.layout.item_home_human_chanel,data);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodsModel.InfoBean item) {
        FrescoImageView fivA = (FrescoImageView) helper.getView(R.id.fiv_audio_cover);
        FrescoImageView fivGoodsSubscribe = (FrescoImageView) helper.getView(R.id.fiv_goods_subscribe);
        ImageView ivPlay = (ImageView) helper.getView(R.id.iv_audio_play);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_adio_title);
        TextView tvContent = (TextView) helper.getView(R.id.tv_audio_content);
        TextView tvClassNum = (TextView) helper.getView(R.id.tv_class);
        tvTitle.setText(item.getName());
        // The count and the course string are joined with no space between them. For example, 12
        // chapters gives "12" followed directly by the course text.
        tvClassNum.setText(item.getChapters_num()+mContext.getString(R.string.course));
        tvContent.setText(item.getIntroduction());
        fivA.setImageURI("http://api.host.example/" + item.getCover());
        int attr = item.getAttr();
        // Only attr 2 and 3 show the badge, using the subscript-fee and VIP drawables
        // respectively. Values 1, 4 and anything else hide it. Each branch sets visibility, so
        // recycled rows are always reset.
        switch (attr) {
            case 1:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
            case 2:
                fivGoodsSubscribe.setVisibility(View.VISIBLE);
                fivGoodsSubscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case 3:
                fivGoodsSubscribe.setVisibility(View.VISIBLE);
                fivGoodsSubscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case 4:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
            default:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id goes through String.valueOf, so the detail screen always receives
                // "goods_id" as a String extra.
                mActivity.startActivity(new Intent(mActivity,AudioDetailActivity.class)
                        .putExtra("goods_id",String.valueOf(item.getProduct_id())));
            }
        });

    }
}
