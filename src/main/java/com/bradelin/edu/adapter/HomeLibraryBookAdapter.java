/*
 * Binds library book entries from GoodsListModel into item_home_library_book rows.
 * BaseQuickAdapter calls convert once for each item it displays. convert fills the title, teacher,
 * introduction, chapter count, sales count and cover, and picks a corner badge from the item's
 * attr value. setActivity must be called before any row binds, because convert reads strings and
 * drawables and starts BooksDetailActivity through that Activity.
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

public class HomeLibraryBookAdapter extends BaseQuickAdapter<GoodsListModel.InfoBean , BaseViewHolder> {

    /**
     * Set only through setActivity. It stays null until then, and convert dereferences it for
     * strings, drawables and clicks.
     */
    private Activity mActivity;
    private LinearLayout mLlGoodTags;

    public HomeLibraryBookAdapter(List<GoodsListModel.InfoBean> data) {
        super(R.layout.item_home_library_book, data);

    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsListModel.InfoBean item) {
        TextView book_title = helper.getView(R.id.tv_online_book_title);
        FrescoImageView fiv_icon = helper.getView(R.id.fiv_goods_subscribe);
        TextView tv_anchor_name = helper.getView(R.id.tv_online_book_anchor);
        TextView tv_online_time_des = helper.getView(R.id.tv_online_book_des);
        TextView tv_online_book_section = helper.getView(R.id.tv_online_book_section);
        TextView tv_books_viewers = helper.getView(R.id.tv_books_viewers);
        TextView tv_discount_price = helper.getView(R.id.tv_discount_price);
        TextView tv_origin_price = helper.getView(R.id.tv_origin_price);
        LinearLayout ll_book_price = helper.getView(R.id.ll_book_price);
        ImageView iv_books_header = helper.getView(R.id.iv_books_header);
        FrescoImageView fiv_books_cover = helper.getView(R.id.fiv_books_cover);

        book_title.setText(item.getName());
        tv_anchor_name.setText(item.getTeacher_name());
        tv_online_time_des.setText(item.getIntroduction());
        // Example: a book with 12 chapters shows the total string, then "12", then the book
        // string.
        tv_online_book_section.setText(mActivity.getString(R.string.total)+item.getChapters_num()+mActivity.getString(R.string.book));
        tv_books_viewers.setText(String.valueOf(item.getSell_num()));
        // The cover URL is a fixed host prefix concatenated with the item's relative cover path.
        fiv_books_cover.setImageURI("http://media.example/"+item.getCover());

        // The price block is hidden for every row. None of the price views looked up above is
        // filled in.
        ll_book_price.setVisibility(View.GONE);

        // Only attr 2 and 3 show a badge, the fee badge and the VIP badge respectively. Attr 1,
        // attr 4 and any other value hide it. Each branch sets visibility, so a recycled row never
        // keeps a stale badge.
        switch (item.getAttr()) {
            case 1:
                fiv_icon.setVisibility(View.GONE);
                break;
            case 2:
                fiv_icon.setVisibility(View.VISIBLE);
                fiv_icon.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case 3:
                fiv_icon.setVisibility(View.VISIBLE);
                fiv_icon.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case 4:
                fiv_icon.setVisibility(View.GONE);
                break;
            default:
                fiv_icon.setVisibility(View.GONE);
                break;
        }

        // Sets a new listener on each bind, replacing the one from the row's previous item. The
        // captured item is always the one shown.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's product id is passed as a string "goods_id" extra.
                mActivity.startActivity(new Intent(mActivity, BooksDetailActivity.class).putExtra("goods_id" , String.valueOf(item.getProduct_id())));
            }
        });
    }
}
