/*
 * Renders a school's related products as cards showing cover, title and introduction. A corner
 * badge is chosen by attr, and a type icon with a chapter count is chosen by the string type code.
 * The same type code decides which detail Activity a tap opens, with product_id passed as
 * "goods_id". The layout is fixed in the constructor. The base library's mContext supplies strings
 * and drawables, and is the Context that starts the activities.
 */
package com.bradelin.edu.adapter;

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
import com.bradelin.edu.ui.bean.SchoolInfoBean;
import com.bradelin.edu.views.FrescoImageView;

public class SchoolDetailsAdapter extends BaseQuickAdapter<SchoolInfoBean.SimilarBean.InfoBean, BaseViewHolder> {
    public SchoolDetailsAdapter() {
        super(R.layout.item_school_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolInfoBean.SimilarBean.InfoBean item) {
        FrescoImageView fivBook = (FrescoImageView) helper.getView(R.id.fiv_live_cover);
        FrescoImageView fivGoodsSubscribe = (FrescoImageView)helper.getView(R.id.fivGoodsSubscribe);
        TextView tvTitle = helper.getView(R.id.tv_live_title);
        tvTitle.setText(item.getName());
        // The cover field is a relative path, so it is appended to a fixed server base address
        // before Fresco loads it.
        fivBook.setImageURI("http://api.host.example/" + item.getCover());
        // type and product_id are read at bind time into finals, so the click lambda captures this
        // item's values.
        final String type = item.getType();//1是视频课，2是书籍，3是直播课类型,4是音频课程
        final String product_id = item.getProduct_id();
        // The listener is replaced on every bind, so a recycled row always opens the item it
        // currently shows. A type code outside "1" to "4" makes the tap do nothing.
        helper.itemView.setOnClickListener(v -> {
            Intent intent;
            // Case "1" builds and starts its intent inline, while the other cases go through the
            // shared intent variable. All of them send the id under the same "goods_id" key.
            switch (type){//1是视频课，2是书籍，3是直播课类型,4是音频课程
                case "1":
                    mContext.startActivity(new Intent(mContext, NewVideosDetailActivity.class).putExtra("goods_id", product_id));
                    break;
                case "2":
                    intent = new Intent(mContext, BooksDetailActivity.class);
                    intent.putExtra("goods_id",product_id);
                    mContext.startActivity(intent);
                    break;
                case "3":
                    intent = new Intent(mContext, LivesDetailActivity.class);
                    intent.putExtra("goods_id",product_id);
                    mContext.startActivity(intent);
                    break;
                case "4":
                    intent = new Intent(mContext, AudioDetailActivity.class);
                    intent.putExtra("goods_id",product_id);
                    mContext.startActivity(intent);
                    break;
            }
        });
        helper.setText(R.id.tv_introduction, item.getIntroduction());
        // attr 2 shows the goods-fee drawable and 3 shows the VIP drawable. Values 1, 4 and any
        // other value hide the badge. Every branch sets visibility explicitly, so a recycled card
        // never keeps an earlier badge.
        int attr = item.getAttr();
        switch (attr) {
            case 1:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
            case 2:
                fivGoodsSubscribe.setVisibility(View.VISIBLE);
                fivGoodsSubscribe.setBackground(mContext.getResources().getDrawable(R.drawable.icon_goods_fee));
                break;
            case 3:
                fivGoodsSubscribe.setVisibility(View.VISIBLE);
                fivGoodsSubscribe.setBackground(mContext.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case 4:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
            default:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;

        }
        //课程与视频数量
        TextView tvChapterNum = (TextView) helper.getView(R.id.tv_class);
        ImageView ivType = (ImageView) helper.getView(R.id.iv_type);
        // Type "2" with 5 chapters reads: total string, "5", book string, and the type icon is
        // hidden. Types "1" and "4" show the count followed by the course string, with the video
        // or audio icon. Type "3" hides the count and shows the live icon. Any other code hides
        // both views.
        switch (type) {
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

    }
}
