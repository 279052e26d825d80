/*
 * Renders a catalog of lessons and marks the row whose product id equals the id set through
 * setCurrentId as playing, with the playing image loaded via GlideUtil and a highlight color. Each
 * row also shows a view count, a combined introduction and title, and a duration that is hidden
 * along with its label when empty. Tapping any row opens the video detail screen for that row's
 * product id. Resources and navigation here go through the inherited mContext.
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
import com.bradelin.edu.ui.bean.GoodsCataLogModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.zhibo.GlideUtil;

import java.util.List;

public class VideosCatalogListAdapter extends BaseQuickAdapter<GoodsCataLogModel.InfoBean, BaseViewHolder> {
    private Activity mActivity;
    private String productId;

    public VideosCatalogListAdapter(List<GoodsCataLogModel.InfoBean> data) {
        super(R.layout.item_catalog_list, data);
    }

    public VideosCatalogListAdapter() {
        super(R.layout.item_catalog_list);
    }
    /**
     * Marks the row of this product id as the one playing. Without it no row is marked.
     */
    public void setCurrentId(String id){
        this.productId=id;
    }
    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }
    @Override
    protected void convert(BaseViewHolder helper, final GoodsCataLogModel.InfoBean item) {
        ImageView ivPlayIcon = helper.getView(R.id.iv_play);
        ImageView ivPlaying = helper.getView(R.id.iv_playing);
        TextView tvTitle = helper.getView(R.id.tv_catalog_title);
        // Both branches set the visibility of both icons and the title color, so a recycled row
        // that was playing returns to the normal look.
        if (StringUtils.equals(productId, item.getProduct_id())) {
            ivPlayIcon.setVisibility(View.GONE);
            ivPlaying.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_017DFD));
            GlideUtil.show(R.mipmap.playing, ivPlaying);
        } else {
            ivPlayIcon.setVisibility(View.VISIBLE);
            ivPlaying.setVisibility(View.GONE);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_222222));
        }
        TextView tvNumbers = helper.getView(R.id.tv_catalog_title_num);
        TextView tvTime = helper.getView(R.id.tv_catalog_time);
        TextView tvViews = helper.getView(R.id.tv_view);
        TextView tvMiddleCount = helper.getView(R.id.tv_catalog_views);
        // The view count is used twice: a count of 12 shows as 12 in the number view and as 12人学过
        // in the middle count.
        String id= String.valueOf(item.getView_num());
        tvNumbers.setText(id);
        // The introduction and title are joined with a full-width colon, so Lesson 1 and Basics
        // give Lesson 1：Basics.
        tvTitle.setText(item.getIntroduction() + "：" + item.getTitle());
        // The time and its companion view show or hide together, depending on whether the duration
        // is non-empty.
        if (StringUtils.isNotEmpty(item.getDuration(),true)) {
            tvTime.setText(item.getDuration());
            tvTime.setVisibility(View.VISIBLE);
            tvViews.setVisibility(View.VISIBLE);
        }else{
            tvTime.setVisibility(View.GONE);
            tvViews.setVisibility(View.GONE);
        }
        tvMiddleCount.setText(id+ "人学过");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, NewVideosDetailActivity.class).putExtra("goods_id", String.valueOf(item.getProduct_id())));
            }
        });

    }


}
