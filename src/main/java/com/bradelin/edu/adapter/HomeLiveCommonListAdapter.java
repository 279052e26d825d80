/*
 * Binds each catalogue item into an item_live_common row showing title, chapter count, cover,
 * introduction and an attr-based badge. Taps go to a detail screen chosen by the item's type
 * string. No list is passed to the constructor, so the rows come from data supplied to the base
 * adapter later. setActivity must be called before binding, because strings, drawables and
 * navigation all go through that Activity.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.AudioDetailActivity;
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.LivesDetailActivity;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.GoodsListModel;
import com.bradelin.edu.views.FrescoImageView;

public class HomeLiveCommonListAdapter extends BaseQuickAdapter<GoodsListModel.InfoBean, BaseViewHolder> {
    private Activity mActivity;

    public HomeLiveCommonListAdapter() {
        super(R.layout.item_live_common);
    }

    /**
     * 设置Activity
     */
    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListModel.InfoBean item) {
        FrescoImageView fivLiveCover = (FrescoImageView) helper.getView(R.id.fiv_live_cover);
        FrescoImageView fivGoodTags = (FrescoImageView) helper.getView(R.id.fivGoodsSubscribe);
        TextView tvLiveTitle = (TextView) helper.getView(R.id.tv_live_title);
        TextView tvClass = (TextView) helper.getView(R.id.tv_class);

        tvLiveTitle.setText(item.getName());
        // Chapter count followed by the course string, so 8 chapters renders as 8 and then that
        // text.
        tvClass.setText(item.getChapters_num() + mActivity.getString(R.string.course));

        // 封面图
        fivLiveCover.setImageURI("http://api.edu.example/" + item.getCover());

        // Read once per bind so the lambda captures this item's type and id; the listener is
        // replaced the next time the row is bound.
        final String type = item.getType();
        final String goodID = item.getProduct_id();
        // 按商品类型跳转到对应的详情页
        helper.itemView.setOnClickListener(v -> {
            // Type 1 opens the video, 2 the book, 3 the live and 4 the audio detail screen, each
            // with the same goods_id extra; any other type string makes the tap do nothing.
            switch (type) {
                case "1":
                    mActivity.startActivity(new Intent(mActivity, NewVideosDetailActivity.class)
                            .putExtra("goods_id", goodID)); // 商品ID
                    break;
                case "2":
                    mActivity.startActivity(new Intent(mActivity, BooksDetailActivity.class)
                            .putExtra("goods_id", goodID)); // 商品ID
                    break;
                case "3":
                    mActivity.startActivity(new Intent(mActivity, LivesDetailActivity.class)
                            .putExtra("goods_id", goodID)); // 商品ID
                    break;
                case "4":
                    mActivity.startActivity(new Intent(mActivity, AudioDetailActivity.class)
                            .putExtra("goods_id", goodID)); // 商品ID
                    break;
            }
        });

        helper.setText(R.id.tv_introduction, item.getIntroduction());

        int attr = item.getAttr();
        // Same badge rule as the video adapter: attr 2 shows the fee drawable, 3 the vip drawable,
        // and every other value hides the badge so a recycled row drops a stale one.
        switch (attr) {
            case 1:
                fivGoodTags.setVisibility(View.GONE);
                break;
            case 2:
                fivGoodTags.setVisibility(View.VISIBLE);
                fivGoodTags.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case 3:
                fivGoodTags.setVisibility(View.VISIBLE);
                fivGoodTags.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case 4:
                fivGoodTags.setVisibility(View.GONE);
                break;
            default:
                fivGoodTags.setVisibility(View.GONE);
                break;
        }
    }
}
