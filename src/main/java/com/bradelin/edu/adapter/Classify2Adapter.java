/*
 * Renders ClassificationProductBean.InfoBean products in the item_classification_product layout,
 * binding the same way as ClassificationTypeProductAdapter. Each cell shows a cover, a name, a
 * type icon and a fee or VIP badge. The cell's side margin alternates by position parity. Clicking
 * lin_item routes to the video, book, live or audio detail screen. Because the cell's params are
 * cast to the grid type, this adapter only works under a GridLayoutManager whose cells use that
 * layout.
 */
package com.bradelin.edu.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.AudioDetailActivity;
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.LivesDetailActivity;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.ClassificationProductBean;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.edu.zhibo.StringUtil;

public class Classify2Adapter extends BaseQuickAdapter<ClassificationProductBean.InfoBean, BaseViewHolder> {
    public Classify2Adapter() {
        super(R.layout.item_classification_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassificationProductBean.InfoBean item) {
        FrescoImageView fiv_cover = helper.getView(R.id.fiv_cover);
        FrescoImageView fivGoodsSubscribe = helper.getView(R.id.fivGoodsSubscribe);
        ImageView iv_type = helper.getView(R.id.iv_type);
        // Products without a cover show a fixed local resource image. The others load from the
        // host prefix plus the cover path.
        if (StringUtil.isEmpty(item.getCover())){
            fiv_cover.setImageURI("res:///2131231572");
        }else {
            fiv_cover.setImageURI("http://api.edu-host.example/" + item.getCover());
        }

        helper.setText(R.id.tv_productName,item.getName());

        LinearLayout lin_item = helper.getView(R.id.lin_item);
        //双数位置设置右边距，单数位置设置左边距
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) lin_item.getLayoutParams();
        int adapterPosition = helper.getAdapterPosition();
        if (adapterPosition % 2 == 0) {
            layoutParams.setMargins(0, 0, 15, 0);
        } else {
            layoutParams.setMargins(15, 0, 0, 0);
        }
        lin_item.setLayoutParams(layoutParams);

        final String type = item.getType();
        final String product_id = item.getProduct_id();
        // A null type throws NullPointerException at this switch. Only "1", "3" and "4" make the
        // icon visible, each with its own drawable.
        switch (type) {
            case "1":
                iv_type.setVisibility(View.VISIBLE);
                iv_type.setBackgroundResource(R.drawable.video_play);
                break;
            case "2":
                iv_type.setVisibility(View.GONE);
                break;
            case "3":
                iv_type.setVisibility(View.VISIBLE);
                iv_type.setBackgroundResource(R.drawable.live);
                break;
            case "4":
                iv_type.setVisibility(View.VISIBLE);
                iv_type.setBackgroundResource(R.drawable.icon_audio_play);
                break;
            default:
                iv_type.setVisibility(View.GONE);
                break;
        }
        final String attr = item.getAttr();
        // Only "2" (fee) and "3" (VIP) show the badge. All other values, including "1" and "4",
        // hide it.
        switch(attr){
            case "1":
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
            case "2":
                fivGoodsSubscribe.setVisibility(View.VISIBLE);
                fivGoodsSubscribe.setBackground(this.mContext.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case "3":
                fivGoodsSubscribe.setVisibility(View.VISIBLE);
                fivGoodsSubscribe.setBackground(this.mContext.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case "4":
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
            default:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
        }

        // Unknown types leave the click without effect. Known types pass product_id as goods_id to
        // the matching detail activity.
        lin_item.setOnClickListener((v) -> {
            switch (type) {
                case "1":
                    //视频
                    mContext.startActivity(new Intent(mContext, NewVideosDetailActivity.class).putExtra("goods_id", product_id));
                    break;
                case "2":
                    //书籍
                    mContext.startActivity(new Intent(mContext, BooksDetailActivity.class).putExtra("goods_id", product_id));
                    break;
                case "3":
                    //直播
                    mContext.startActivity(new Intent(mContext, LivesDetailActivity.class).putExtra("goods_id", product_id));
                    break;
                case "4":
                    //音频
                    mContext.startActivity(new Intent(mContext, AudioDetailActivity.class).putExtra("goods_id", product_id));
                    break;
            }
        });
    }
}
