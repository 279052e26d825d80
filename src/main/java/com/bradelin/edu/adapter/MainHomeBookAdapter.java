/*
 * Binds home page book items into rows showing a title, the teacher name, an introduction, a
 * chapter total, the sell count as the viewer figure, a cover and an attr-based corner badge. A
 * tapped row opens the book detail screen with the product id. setActivity must be called before
 * binding, since the resource strings, the drawables and the click all go through the stored
 * activity.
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
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.bean.HomePageDataListModel;
import com.bradelin.edu.views.FrescoImageView;

import java.util.List;

public class MainHomeBookAdapter extends BaseQuickAdapter<HomePageDataListModel.BooksBean.InfoBean, BaseViewHolder> {

    private LinearLayout mLlGoodTags;
    private Activity mActivity;

    public MainHomeBookAdapter(List<HomePageDataListModel.BooksBean.InfoBean> listBeans) {
        super(R.layout.item_home_page_books,listBeans);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }


    @Override
    protected void convert(BaseViewHolder holder, HomePageDataListModel.BooksBean.InfoBean item) {

        TextView tvBookTitle = holder.getView(R.id.tv_online_book_title);
        TextView tvAuthor = holder.getView(R.id.tv_online_book_anchor);
        TextView tvDes = holder.getView(R.id.tv_online_book_des);
        TextView tvtotal  =  holder.getView(R.id.tv_online_book_section);
        TextView tvViewers = holder.getView(R.id.tv_books_viewers);
        ImageView ivheader = holder.getView(R.id.iv_books_header);
        FrescoImageView fvCover = holder.getView(R.id.fiv_books_cover);
        FrescoImageView fivSubscribe = holder.getView(R.id.fiv_goods_subscribe);

        tvBookTitle.setText(item.getName());
        tvAuthor.setText(item.getTeacher_name());
        tvDes.setText(item.getIntroduction());
        // The text is built as the total string, a space, the chapter count, a space, then the
        // book string, all taken from resources: 12 chapters gives "<total> 12 <book>".
        tvtotal.setText(mActivity.getResources().getString(R.string.total) + " " + item.getChapters_num() + " " + mActivity.getResources().getString(R.string.book));
        // The value is converted to text first because TextView.setText treats a bare int as a
        // string resource id.
        tvViewers.setText(String.valueOf(item.getSell_num()));
        String url_ = "http://api.media.example/"+item.getCover();
        fvCover.setImageURI(url_);


        // attr 2 shows the icon_subscript_fee badge and attr 3 shows the icon_subscript_vip badge;
        // 1, 4 and any other value hide it. Every branch sets visibility, so recycled rows reset
        // correctly.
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
                // The product id is sent as a string extra under goods_id.
                mActivity.startActivity(new Intent(mActivity, BooksDetailActivity.class)
                        .putExtra("goods_id",String.valueOf(item.getProduct_id())));
            }
        });
    }
}
