/*
 * Binds collected books to the library book row layout. Each row shows the title, teacher,
 * introduction, a chapter summary, the sales count and a Fresco cover from a base URL plus path.
 * The price row is always hidden, and a fee or member badge is shown by attr. A row tap opens the
 * book detail screen for that product. The Activity from setActivity supplies strings, drawables
 * and the launch, so it must be set before binding.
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
import com.bradelin.edu.ui.bean.MyCollectGoodsListModel;
import com.bradelin.edu.views.FrescoImageView;

/**
 * 收藏书籍item
 */
public class MyCollectBookAdapter extends BaseQuickAdapter<MyCollectGoodsListModel.InfoBean, BaseViewHolder> {
    private Activity mActivity;


    /**
     * Only the layout is passed, so the adapter starts with no list and items are supplied after
     * construction.
     */
    public MyCollectBookAdapter() {
        super(R.layout.item_home_library_book);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCollectGoodsListModel.InfoBean item) {
        TextView mTvOnlineBookTitle = helper.getView(R.id.tv_online_book_title);
        TextView mTvOnlineBookAnchor = helper.getView(R.id.tv_online_book_anchor);
        TextView mTvOnlineBookDes = helper.getView(R.id.tv_online_book_des);
        TextView mTvOnlineBookSection = helper.getView(R.id.tv_online_book_section);
        TextView mTvBooksViewers = helper.getView(R.id.tv_books_viewers);
        TextView mTvDiscountPrice = helper.getView(R.id.tv_discount_price);
        TextView mTvOriginPrice = helper.getView(R.id.tv_origin_price);
        LinearLayout mLlBookPrice = helper.getView(R.id.ll_book_price);
        ImageView mIvBooksHeader = helper.getView(R.id.iv_books_header);
        FrescoImageView mBooksCover = helper.getView(R.id.fiv_books_cover);
        FrescoImageView mFIVGoodsSubscribe = helper.getView(R.id.fiv_goods_subscribe);

        mTvOnlineBookTitle.setText(item.getName());
        mTvOnlineBookAnchor.setText(item.getTeacher_name());
        mTvOnlineBookDes.setText(item.getIntroduction());
        // Uses the same concatenation as the purchased-book list: total string, chapter count,
        // book string, with no spaces added.
        mTvOnlineBookSection.setText(mActivity.getString(R.string.total) + item.getChapters_num() + mActivity.getString(R.string.book));
        mTvBooksViewers.setText(String.valueOf(item.getSell_num()));
        mBooksCover.setImageURI("http://api.example/" + item.getCover());
        // Hiding the whole price container on every bind keeps both prices out of this list
        // without touching the individual price views.
        mLlBookPrice.setVisibility(View.GONE);
        // attr 2 and 3 show the fee and member icons. 1, 4 and anything else hide the badge.
        switch (item.getAttr()) {
            case 1:
                mFIVGoodsSubscribe.setVisibility(View.GONE);
                break;
            case 2:
                mFIVGoodsSubscribe.setVisibility(View.VISIBLE);
                mFIVGoodsSubscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case 3:
                mFIVGoodsSubscribe.setVisibility(View.VISIBLE);
                mFIVGoodsSubscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case 4:
                mFIVGoodsSubscribe.setVisibility(View.GONE);
                break;
            default:
                mFIVGoodsSubscribe.setVisibility(View.GONE);
        }

        // Each row launches BooksDetailActivity with its own product id as the goods_id string.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.startActivity(new Intent(mActivity, BooksDetailActivity.class)
                        .putExtra("goods_id", String.valueOf(item.getProduct_id())));
            }
        });
    }
}
