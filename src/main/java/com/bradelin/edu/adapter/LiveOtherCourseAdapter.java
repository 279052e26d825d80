/*
 * Lists other courses on a goods detail screen. Each row shows a cover, a title, an introduction
 * and a corner badge chosen by the item's attr value, and a tapped row opens the live detail
 * screen for that product. The host must call setActivity before rows are bound, because the badge
 * drawables and the click both go through the stored activity. The constructor takes only the
 * layout, so the data is supplied later through the base adapter.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.LivesDetailActivity;
import com.bradelin.edu.ui.bean.GoodsDetailOtherCourseModel;
import com.bradelin.edu.views.FrescoImageView;

public class LiveOtherCourseAdapter extends BaseQuickAdapter<GoodsDetailOtherCourseModel.InfoBean, BaseViewHolder> {

    private Activity mActivity;

    public LiveOtherCourseAdapter() {
        super(R.layout.item_goods_lives_other);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsDetailOtherCourseModel.InfoBean item) {

        FrescoImageView fivLiveCover = holder.getView(R.id.fiv_live_cover);
        ImageView ivGoodType = holder.getView(R.id.iv_goods_type);
        TextView tvLiveTitle = holder.getView(R.id.tv_live_title);
        TextView tvIntroduction = holder.getView(R.id.tv_introduction);
        TextView tvClass = holder.getView(R.id.tv_class);
        FrescoImageView fivGoodsSubscribe = holder.getView(R.id.fiv_goods_subscribe);

        tvLiveTitle.setText(item.getName());
        tvIntroduction.setText(item.getIntroduction());

        // The cover URL is the fixed image host prefix plus the item's relative cover path.
        String url_ = "http://api.media.example/"+item.getCover();
        fivLiveCover.setImageURI(url_);

        // Only attr 2 and attr 3 show the badge, using the icon_subscript_fee and
        // icon_subscript_vip drawables; 1, 4 and any other value hide it. Every branch sets
        // visibility explicitly, so a recycled row that showed a badge does not keep it.
        switch (item.getAttr()){
            case 1:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
            case 2:
                fivGoodsSubscribe.setVisibility(View.VISIBLE);
                Drawable drawable = mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee);
                fivGoodsSubscribe.setBackground(drawable);
                break;
            case 3:
                fivGoodsSubscribe.setVisibility(View.VISIBLE);
                Drawable drawable_ = mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip);
                fivGoodsSubscribe.setBackground(drawable_);
                break;
            case 4:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
            default:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The product id is sent as a string under the goods_id extra key.
                mActivity.startActivity(new Intent(mActivity, LivesDetailActivity.class)
                        .putExtra("goods_id",String.valueOf(item.getProduct_id())));
            }
        });

    }
}
