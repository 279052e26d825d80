/*
 * Renders classified product rows of mixed kinds, where each item's string type decides both how
 * the row looks and which detail screen a tap opens. convert fills the cover, title and
 * introduction, then switches on type for the chapter label and type icon. Next it installs a row
 * click listener that switches on the same value. Finally it switches on attr for the subscription
 * badge. The item_layout view is also registered as a child-click target, so the adapter's
 * item-child listener can react to it separately.
 */
package com.bradelin.edu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.AudioDetailActivity;
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.LivesDetailActivity;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.ClassificationProductBean;
import com.bradelin.edu.views.FrescoImageView;

public class BlockchainTechnologyAdapter extends BaseQuickAdapter<ClassificationProductBean.InfoBean, BaseViewHolder> {
    private String mType;

    public BlockchainTechnologyAdapter(String type) {
        super(R.layout.item_train_study);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassificationProductBean.InfoBean item) {
        FrescoImageView cover = helper.getView(R.id.fiv_cover);
        FrescoImageView subscribe = helper.getView(R.id.fivGoodsSubscribe);/*订阅类型(1-免费,2-收费,3-vip)*/
        cover.setImageURI("http://api.sample-host.example/" + item.getCover());
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_introduction, item.getIntroduction());
        // Registers item_layout with BaseQuickAdapter's child-click mechanism; the whole-row
        // listener set further down is independent of it.
        helper.addOnClickListener(R.id.item_layout);
        TextView tvClass = helper.getView(R.id.tv_class);
        ImageView IvType = helper.getView(R.id.iv_type);
        // Both values are copied into finals at bind time so the click lambda below can capture
        // them.
        final String product_id = item.getProduct_id();
        final String type = item.getType();
        // Switching on a String requires type to be non-null. Each case sets both the label's and
        // the icon's visibility, so a recycled row never keeps the previous item's state.
        switch (type) {
            case "1":
                // Type "1" rows show, for example, "8" plus the course text, along with the
                // video-play icon.
                tvClass.setText(item.getChapters_num() + mContext.getString(R.string.course));
                tvClass.setVisibility(View.VISIBLE);
                IvType.setVisibility(View.VISIBLE);
                IvType.setBackgroundResource(R.drawable.video_play);
                break;
            case "2":
                // Type "2" wraps the count between the total and book strings and hides the type
                // icon.
                tvClass.setText(mContext.getString(R.string.total) + item.getChapters_num() + mContext.getString(R.string.book));
                tvClass.setVisibility(View.VISIBLE);
                IvType.setVisibility(View.GONE);
                break;
            case "3":
                tvClass.setVisibility(View.GONE);
                IvType.setVisibility(View.VISIBLE);
                IvType.setBackgroundResource(R.drawable.live);
                break;
            case "4":
                IvType.setVisibility(View.VISIBLE);
                IvType.setBackgroundResource(R.drawable.icon_audio_play);
                tvClass.setText(item.getChapters_num() + mContext.getString(R.string.course));
                tvClass.setVisibility(View.VISIBLE);
                break;
            default:
                tvClass.setVisibility(View.GONE);
                IvType.setVisibility(View.GONE);
                break;
        }
        // Taps follow the same type codes: "1" opens the video detail, "2" the book detail, "3"
        // the live detail and "4" the audio detail, each with the product id as "goods_id". Any
        // other type matches no case, so the tap starts nothing.
        helper.itemView.setOnClickListener(v -> {
                    switch (type) {
                        case "1":
                            mContext.startActivity(new Intent(mContext, NewVideosDetailActivity.class).putExtra("goods_id", product_id));
                            break;
                        case "2":
                            mContext.startActivity(new Intent(mContext, BooksDetailActivity.class).putExtra("goods_id", product_id));
                            break;
                        case "3":
                            mContext.startActivity(new Intent(mContext, LivesDetailActivity.class).putExtra("goods_id", product_id));
                            break;
                        case "4":
                            mContext.startActivity(new Intent(mContext, AudioDetailActivity.class).putExtra("goods_id", product_id));
                            break;
                    }
                }
        );

        // Here attr is a String. "2" shows the fee badge, "3" shows the vip badge, and "1", "4" or
        // any other value hides it.
        switch (item.getAttr()) {
            case "1":
                subscribe.setVisibility(View.GONE);
                break;
            case "2":
                subscribe.setVisibility(View.VISIBLE);
                subscribe.setBackground(mContext.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case "3":
                subscribe.setVisibility(View.VISIBLE);
                subscribe.setBackground(mContext.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case "4":
                subscribe.setVisibility(View.GONE);
                break;
            default:
                subscribe.setVisibility(View.GONE);
                break;
        }
    }
}
