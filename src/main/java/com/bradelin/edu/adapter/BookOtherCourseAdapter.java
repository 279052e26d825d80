/*
 * Lists other e-books on a product page: title, introduction, a chapter label framed by the total
 * and book strings, and a cover built from a fixed base URL plus the cover path. The int attr
 * value picks the corner badge. Tapping a row opens BooksDetailActivity with the product id as a
 * String "goods_id" extra. setActivity must be called before the list binds, because convert takes
 * strings, drawables and the launching context from that Activity.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.bean.GoodsDetailOtherCourseModel;
import com.bradelin.edu.views.FrescoImageView;

/**
 * 电子书介绍列表
 */
public class BookOtherCourseAdapter extends BaseQuickAdapter<GoodsDetailOtherCourseModel.InfoBean, BaseViewHolder> {
    /**
     * Null until setActivity runs; convert dereferences it for every row.
     */
    private Activity mActivity;

    public BookOtherCourseAdapter() {
        super(R.layout.item_goods_book_other);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailOtherCourseModel.InfoBean item) {
        TextView mTvTitle = helper.getView(R.id.tv_live_title);
        TextView mTvIntroduction = helper.getView(R.id.tv_introduction);
        // The tv_class view holds the book's chapter-count label here.
        TextView mTvHumanNumber = helper.getView(R.id.tv_class);
        FrescoImageView mFivCover = helper.getView(R.id.fiv_live_cover);
        FrescoImageView mFivSubscribe = helper.getView(R.id.fiv_goods_subscribe);
        mTvTitle.setText(item.getName());
        mTvIntroduction.setText(item.getIntroduction());
        // For example, 20 chapters yields the total text, then "20", then the book text.
        mTvHumanNumber.setText(mActivity.getString(R.string.total) + item.getChapters_num() + mActivity.getString(R.string.book));
        mFivCover.setImageURI("http://api.sample-host.example/" + item.getCover());
        // Attr 2 shows the fee drawable and attr 3 the vip drawable. Attr 1, attr 4 and unknown
        // values hide the badge, which also resets a recycled row.
        switch (item.getAttr()) {
            case 1:
                //免费
                mFivSubscribe.setVisibility(View.GONE);
                break;
            case 2:
                //付费
                mFivSubscribe.setVisibility(View.VISIBLE);
                mFivSubscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case 3:
                //vip
                mFivSubscribe.setVisibility(View.VISIBLE);
                mFivSubscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case 4:
                mFivSubscribe.setVisibility(View.GONE);
                break;
            default:
                mFivSubscribe.setVisibility(View.GONE);
                break;
        }
        // The lambda captures the item bound in this call, so each row opens the book it currently
        // displays.
        helper.itemView.setOnClickListener(view -> {
            mActivity.startActivity(new Intent(mActivity, BooksDetailActivity.class)
                    .putExtra("goods_id", String.valueOf(item.getProduct_id())));
        });
    }
}
