/*
 * Binds home-feed items into list rows, showing each one's cover, title and introduction, and
 * opens a detail screen when a row is tapped. The list library calls convert for each row it
 * binds. The row's click listener keeps that item's type and product id. The type string picks one
 * of four detail activities, and each one gets the id under the extra key "goods_id". A type other
 * than "1" to "4" matches no case, so the tap does nothing.
 */
package com.bradelin.edu.adapter;

import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.AudioDetailActivity;
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.LivesDetailActivity;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.HomePageDataListModel;
import com.bradelin.edu.views.FrescoImageView;

/**
 * @Description: 最新和最热
 *
 */
public class NewHomeAdapter extends BaseQuickAdapter<HomePageDataListModel.NewVideoBean.InfoBean, BaseViewHolder> {

    /**
     * The caller supplies the layout, which must contain fiv_cover, tv_introduction, tv_title and
     * item_layout, because convert looks each of them up.
     */
    public NewHomeAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageDataListModel.NewVideoBean.InfoBean item) {
        FrescoImageView fivCover = helper.getView(R.id.fiv_cover);
        TextView tv_introduction = helper.getView(R.id.tv_introduction);

        // Cover paths from the item are relative, so the fixed server prefix is put in front; a
        // cover of "a.jpg" is loaded from that prefix followed by "a.jpg".
        fivCover.setImageURI("http://api.server.example/" + item.getCover());
        helper.setText(R.id.tv_title, item.getName());
        tv_introduction.setText(item.getIntroduction());

        // Registers item_layout as a child click target, so a child-click listener set on the
        // adapter also receives taps on it, alongside the whole-row listener set below.
        helper.addOnClickListener(R.id.item_layout);
        // Type and id are read into locals so the lambda holds this item's values; each rebind
        // replaces the listener with one holding the new item's values.
        String type = item.getType();
        String product_id = item.getProduct_id();
        /**
         * 跳转到详情页面
         */
        helper.itemView.setOnClickListener(v -> {
            switch (type) {
                case "1":
                    mContext.startActivity(new Intent(mContext, NewVideosDetailActivity.class)
                            .putExtra("goods_id", product_id));
                    break;
                case "2":
                    mContext.startActivity(new Intent(mContext, BooksDetailActivity.class)
                            .putExtra("goods_id", product_id));
                    break;
                case "3":
                    mContext.startActivity(new Intent(mContext, LivesDetailActivity.class)
                            .putExtra("goods_id", product_id));
                    break;
                case "4":
                    mContext.startActivity(new Intent(mContext, AudioDetailActivity.class)
                            .putExtra("goods_id", product_id));
                    break;
            }
        });

    }
}
