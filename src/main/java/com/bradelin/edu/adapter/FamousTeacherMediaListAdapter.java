/*
 * Binds classification product entries into cards, each showing a cover image loaded from a fixed
 * image host plus the item's cover path, a title and an introduction. The item's type string picks
 * the chapter-count label and the media icon. The same type picks which detail screen a row tap
 * opens, passing product_id as goods_id. The attr string separately controls a corner badge.
 * setActivity must be called before rows are bound, because the count labels are built from
 * mActivity's string resources.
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
import com.bradelin.edu.ui.AudioDetailActivity;
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.LivesDetailActivity;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.ClassificationProductBean;
import com.bradelin.edu.views.FrescoImageView;

public class FamousTeacherMediaListAdapter extends BaseQuickAdapter<ClassificationProductBean.InfoBean, BaseViewHolder> {
    /**
     * Used only for getString while building the count labels, so only types 1, 2 and 4 read it;
     * for those types a null here makes convert fail.
     */
    private Activity mActivity;
    public void setActivity(Activity activity){
        this.mActivity=activity;
    }
    public FamousTeacherMediaListAdapter() {
        super(R.layout.item_train_study);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassificationProductBean.InfoBean item) {
        FrescoImageView frescoImageView = helper.getView(R.id.fiv_cover);
        FrescoImageView fivGoodsSubscribe = helper.getView(R.id.fivGoodsSubscribe);
        frescoImageView.setImageURI("http://img.example/"+ item.getCover());
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_introduction, item.getIntroduction());
        // Registers item_layout with the library's child-click mechanism, in addition to the
        // whole-row listener set further down.
        helper.addOnClickListener(R.id.item_layout);
        TextView tv_class = helper.getView(R.id.tv_class);
        ImageView ivtype = helper.getView(R.id.iv_type);
        final String product_id=item.getProduct_id();
        final String type=item.getType();
        // Every branch sets the visibility of both views explicitly, because a recycled holder
        // keeps whatever the previous row left there. For example, a type "2" item with 12
        // chapters shows the total text, then 12, then the book text, and hides the icon.
        switch (type){
            case "1":
                tv_class.setText(item.getChapters_num()+mActivity.getString(R.string.course));
                tv_class.setVisibility(View.VISIBLE);
                ivtype.setVisibility(View.VISIBLE);
                ivtype.setBackgroundResource(R.drawable.video_play);
                break;
            case "2":
                tv_class.setText(mActivity.getString(R.string.total)+item.getChapters_num()+mActivity.getString(R.string.book));
                tv_class.setVisibility(View.VISIBLE);
                ivtype.setVisibility(View.GONE);
                break;
            case "3":
                tv_class.setVisibility(View.GONE);
                ivtype.setVisibility(View.VISIBLE);
                ivtype.setBackgroundResource(R.drawable.live);
                break;
            case "4":
                ivtype.setVisibility(View.VISIBLE);
                ivtype.setBackgroundResource(R.drawable.icon_audio_play);
                tv_class.setText(item.getChapters_num()+mActivity.getString(R.string.course));
                tv_class.setVisibility(View.VISIBLE);
                break;
            default:
                tv_class.setVisibility(View.GONE);
                ivtype.setVisibility(View.GONE);
                break;
        }
        // Picks the detail screen from the same type codes as above and always passes the product
        // id under the extra key goods_id; any other type makes the tap do nothing.
        helper.itemView.setOnClickListener(v -> {
            switch (type){
                case "1":
                    mContext.startActivity(new Intent(mContext,NewVideosDetailActivity.class)
                    .putExtra("goods_id",product_id));
                    break;
                case "2":
                    mContext.startActivity(new Intent(mContext,BooksDetailActivity.class)
                            .putExtra("goods_id",product_id));
                    break;
                case "3":
                    mContext.startActivity(new Intent(mContext,LivesDetailActivity.class)
                            .putExtra("goods_id",product_id));
                    break;
                case "4":
                    mContext.startActivity(new Intent(mContext,AudioDetailActivity.class)
                            .putExtra("goods_id",product_id));
                    break;
            }
        });
        // attr 2 and 3 show the badge with the fee or vip drawable; 1, 4 and any other value hide
        // it, so a reused view never keeps a stale badge.
        switch (item.getAttr()){
            case "1":
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
            case "2":
                fivGoodsSubscribe.setVisibility(View.VISIBLE);
                fivGoodsSubscribe.setBackground(mContext.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case "3":
                fivGoodsSubscribe.setVisibility(View.VISIBLE);
                fivGoodsSubscribe.setBackground(mContext.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case "4":
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
            default:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
        }
    }
}
