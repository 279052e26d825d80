/*
 * Renders book search results: a cover built from a fixed server base address plus the relative
 * path, the title, and the introduction. It also adds an attr-driven fee or VIP badge and a
 * type-driven count label and icon. Tapping any row opens BooksDetailActivity with the product id
 * as a String "goods_id", whatever the row's type. The Activity from setActivity supplies the
 * badge drawables and starts navigation, while the text strings come from the base adapter's
 * mContext.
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
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.bean.SearchGoodsModel;
import com.bradelin.edu.views.FrescoImageView;

public class SearchBooksListAdapter extends BaseQuickAdapter<SearchGoodsModel.InfoBean, BaseViewHolder> {
    private Activity mActivity;
    public SearchBooksListAdapter() {
        super(R.layout.item_home_page_books);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodsModel.InfoBean item) {
        FrescoImageView fivBook = (FrescoImageView) helper.getView(R.id.fiv_live_cover);
        fivBook.setImageURI("http://api.host.example/" + item.getCover());
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_introduction, item.getIntroduction());
        //课程与视频数量
        TextView tvChapterNum = (TextView) helper.getView(R.id.tv_class);
        FrescoImageView fivGoodsSubscribe = (FrescoImageView) helper.getView(R.id.fivGoodsSubscribe);
        // attr 2 shows the subscript-fee drawable and 3 shows the VIP one. Values 1, 4 and others
        // hide the badge. Setting visibility in every branch stops a recycled row from showing the
        // previous item's badge.
        int attr = item.getAttr();
        switch (attr) {
            case 1:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
            case 2:
                fivGoodsSubscribe.setVisibility(View.VISIBLE);
                fivGoodsSubscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case 3:
                fivGoodsSubscribe.setVisibility(View.VISIBLE);
                fivGoodsSubscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case 4:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
            default:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;

        }
        //课程与视频数量
        ImageView ivType = (ImageView) helper.getView(R.id.iv_type);
        // A book ("2") with 3 chapters reads: total string, "3", book string, and the type icon is
        // hidden. Types "1" and "4" show the count plus the course string, with the video or audio
        // icon. Type "3" hides the count and shows the live icon. Any other code hides both views.
        switch (item.getType()) {
            case "1"://视频课
                tvChapterNum.setText(item.getChapters_num() + mContext.getString(R.string.course));
                tvChapterNum.setVisibility(View.VISIBLE);
                ivType.setVisibility(View.VISIBLE);
                ivType.setBackgroundResource(R.drawable.video_play);
                break;
            case "2":
                tvChapterNum.setText(mContext.getString(R.string.total) + item.getChapters_num() + mContext.getString(R.string.book));
                tvChapterNum.setVisibility(View.VISIBLE);
                ivType.setVisibility(View.GONE);
                break;
            case "3":
                tvChapterNum.setVisibility(View.GONE);
                ivType.setVisibility(View.VISIBLE);
                ivType.setBackgroundResource(R.drawable.live);
                break;
            case "4":
                ivType.setVisibility(View.VISIBLE);
                ivType.setBackgroundResource(R.drawable.icon_audio_play);
                tvChapterNum.setText(item.getChapters_num() + mContext.getString(R.string.course));
                tvChapterNum.setVisibility(View.VISIBLE);
                break;
            default:
                tvChapterNum.setVisibility(View.GONE);
                ivType.setVisibility(View.GONE);
                break;
        }
        // Unlike the type-dependent labels above, navigation always goes to the book detail
        // screen.
        helper.itemView.setOnClickListener(v->{
            mActivity.startActivity(new Intent(mActivity, BooksDetailActivity.class).putExtra("goods_id", String.valueOf(item.getProduct_id())));
        });
    }
}
