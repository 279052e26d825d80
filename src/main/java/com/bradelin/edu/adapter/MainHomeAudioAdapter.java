/*
 * Binds home page audio items into rows that show a cover, a title, an introduction, a chapter
 * count with a course suffix and an attr-based corner badge. A tapped row opens the audio detail
 * screen for that product. setActivity must be called before binding, because the suffix string,
 * the badge drawables and the click all use the stored activity.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.AudioDetailActivity;
import com.bradelin.edu.ui.bean.HomePageDataListModel;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

public class MainHomeAudioAdapter extends BaseQuickAdapter<HomePageDataListModel.AudeoBean.InfoBean, BaseViewHolder> {

    private LinearLayout mLlGoodTags;
    private Activity mActivity;

    public MainHomeAudioAdapter(List<HomePageDataListModel.AudeoBean.InfoBean> listBeans) {
        super(R.layout.item_home_human_chanel,listBeans);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }


    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, HomePageDataListModel.AudeoBean.InfoBean item) {
        FrescoImageView fivCover = holder.getView(R.id.fiv_audio_cover);
        FrescoImageView fivSubscribe = holder.getView(R.id.fiv_goods_subscribe);
        ImageView ivPlay = holder.getView(R.id.iv_audio_play);
        TextView tvTitle = holder.getView(R.id.tv_adio_title);
        TextView tvClass = holder.getView(R.id.tv_audio_content);

        tvTitle.setText(item.getName());
        tvClass.setText(item.getIntroduction());

        // The cover URL is the fixed image host prefix plus the item's relative cover path.
        String url_ = "http://api.media.example/"+item.getCover();
        fivCover.setImageURI(url_);

        TextView tvZu  =  holder.getView(R.id.tv_class);
        // The chapter count and the course string are joined with no space: 8 chapters gives "8"
        // directly followed by the course text.
        tvZu.setText(item.getChapters_num() + mActivity.getResources().getString(R.string.course));

        // Only attr 2 (icon_subscript_fee) and attr 3 (icon_subscript_vip) show the badge; every
        // other value hides it. Setting visibility in each branch keeps recycled rows from showing
        // a stale badge.
        switch (item.getAttr()){
            case 1:
                fivSubscribe.setVisibility(View.GONE);
                break;
            case 2:
                fivSubscribe.setVisibility(View.VISIBLE);
                Drawable drawable = mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee);
                fivSubscribe.setBackground(drawable);
                break;
            case 3:
                fivSubscribe.setVisibility(View.VISIBLE);
                Drawable drawable_ = mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip);
                fivSubscribe.setBackground(drawable_);
                break;
            case 4:
                fivSubscribe.setVisibility(View.GONE);
                break;
            default:
                fivSubscribe.setVisibility(View.GONE);
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The product id is passed as a string under the goods_id extra key.
                mActivity.startActivity(new Intent(mActivity, AudioDetailActivity.class)
                        .putExtra("goods_id",String.valueOf(item.getProduct_id())));
            }
        });
    }
}
