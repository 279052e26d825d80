/*
 * Binds each item into an item_home_library_book row with title, teacher, introduction, a section
 * total, sales text and cover, and opens BooksDetailActivity with the product id when a row is
 * tapped. The Activity from setActivity provides the surrounding strings and launches the screen,
 * so it must be set before the first bind.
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
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.bean.GoodsListModel;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

public class HomeLiveListAdapter extends BaseQuickAdapter<GoodsListModel.InfoBean, BaseViewHolder> {
    private Activity mActivity;
    private LinearLayout mLlGoodTags;

    public HomeLiveListAdapter(List<GoodsListModel.InfoBean> data) {
        super(R.layout.item_home_library_book, data);
    }

    /**
     * 设置Activity
     */
    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListModel.InfoBean item) {
        TextView tvTitle = (TextView) helper.getView(R.id.tv_online_book_title);
        TextView tvAnchor = (TextView) helper.getView(R.id.tv_online_book_anchor);
        TextView tvDes = (TextView) helper.getView(R.id.tv_online_book_des);
        TextView tvTotal = (TextView) helper.getView(R.id.tv_online_book_section);
        TextView tvViewers = (TextView) helper.getView(R.id.tv_books_viewers);
        TextView tvDiscountPrice = (TextView) helper.getView(R.id.tv_discount_price);
        TextView tvOriginPrice = (TextView) helper.getView(R.id.tv_origin_price);
        ImageView ivBookHeader = (ImageView) helper.getView(R.id.iv_books_header);
        FrescoImageView fivCover = (FrescoImageView) helper.getView(R.id.fiv_books_cover);

        tvTitle.setText(item.getName());
        tvAnchor.setText(item.getTeacher_name());
        tvDes.setText(item.getIntroduction());
        // Puts the chapter count between the total and book strings, so 5 chapters gives the total
        // text, 5, then the book text.
        tvTotal.setText(mActivity.getString(R.string.total) + item.getChapters_num() + mActivity.getString(R.string.book));
        tvViewers.setText(item.getSell_num());

        // The cover path is relative; the fixed server prefix is added here and the full address
        // is handed to the view's setImageURI.
        fivCover.setImageURI("http://api.edu.example/" + item.getCover());

        // 列表点击事件
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(new Intent(mActivity, BooksDetailActivity.class)
                        .putExtra("goods_id", String.valueOf(item.getProduct_id()))); // 商品ID
            }
        });
    }
}
