/*
 * Binds SearchLiveModel results into cards, with one layout for every product kind. Each card
 * shows cover, title and introduction, an attr badge, and a type-specific count label and icon.
 * The string type code drives both the visuals and the tap target, choosing the video, book, live
 * or audio detail screen and passing product_id as "goods_id". Drawables and navigation use the
 * Activity from setActivity, which must be set before binding. Text strings come from the base
 * adapter's mContext.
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
import com.bradelin.edu.ui.bean.SearchLiveModel;
import com.bradelin.edu.views.FrescoImageView;

public class SearchLivesListAdapter extends BaseQuickAdapter<SearchLiveModel.InfoBean, BaseViewHolder> {
    /**
     * Also serves as the Context every detail intent is built from and started on.
     */
    private Activity mActivity;
    public SearchLivesListAdapter() {
        super(R.layout.item_live_common);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchLiveModel.InfoBean item) {
        FrescoImageView fivBook = (FrescoImageView) helper.getView(R.id.fiv_live_cover);
        FrescoImageView fivGoodsSubscribe = (FrescoImageView)helper.getView(R.id.fivGoodsSubscribe);
        TextView tvTitle = helper.getView(R.id.tv_live_title);
        tvTitle.setText(item.getName());
        // The cover path is relative and is joined to a fixed server base address before loading.
        fivBook.setImageURI("http://api.host.example/" + item.getCover());
        final String type = item.getType();//1是视频课，2是书籍，3是直播课类型,4是音频课程
        // Both values are captured as finals at bind time. Because the listener is reassigned on
        // each bind, a recycled row always opens what it currently displays.
        final String product_id = item.getProduct_id();
        helper.itemView.setOnClickListener(v -> {
            // A code outside "1" to "4" matches no case, so the tap then does nothing.
            switch (type){//1是视频课，2是书籍，3是直播课类型,4是音频课程
                case "1":
                    mActivity.startActivity(new Intent(mActivity, NewVideosDetailActivity.class).putExtra("goods_id", product_id));
                    break;
                case "2":
                    mActivity.startActivity(new Intent(mActivity, BooksDetailActivity.class).putExtra("goods_id", product_id));
                    break;
                case "3":
                    mActivity.startActivity(new Intent(mActivity, LivesDetailActivity.class).putExtra("goods_id", product_id));
                    break;
                case "4":
                    mActivity.startActivity(new Intent(mActivity, AudioDetailActivity.class).putExtra("goods_id", product_id));
                    break;
            }
        });
        helper.setText(R.id.tv_introduction, item.getIntroduction());
        int attr = item.getAttr();
        // attr 2 uses the goods-fee drawable, not the subscript-fee one the book and audio search
        // lists use. attr 3 uses the VIP drawable. Values 1, 4 and anything else hide the badge.
        switch (attr) {
            case 1:
                fivGoodsSubscribe.setVisibility(View.GONE);
                break;
            case 2:
                fivGoodsSubscribe.setVisibility(View.VISIBLE);
                fivGoodsSubscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_goods_fee));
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
        TextView tvChapterNum = (TextView) helper.getView(R.id.tv_class);
        ImageView ivType = (ImageView) helper.getView(R.id.iv_type);
        // For example, type "1" with 8 chapters shows "8" plus the course string and the video
        // icon. Type "2" starts with the total string and ends with the book string. Type "3"
        // hides the count and shows the live icon. Type "4" mirrors "1" but with the audio icon.
        // Any other code hides both views.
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
