/*
 * Binds each saved item to a row with its title, cover and view count, and routes a row tap to the
 * detail screen that matches the item's type. setActivity must be called before rows bind, because
 * the tap handler starts activities from that activity. The collect control in the row is
 * registered as a child click, so the owning screen handles it through the adapter's item-child
 * click listener.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.AudioDetailActivity;
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.LivesDetailActivity;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.MyCollectGoodsListModel;
import com.bradelin.edu.views.FrescoImageView;

public class MyCollectVideoAdapter extends BaseQuickAdapter<MyCollectGoodsListModel.InfoBean, BaseViewHolder> {


    private Activity mActivity;

    public MyCollectVideoAdapter() {
        super(R.layout.item_collect_video);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectGoodsListModel.InfoBean item) {
        FrescoImageView fiv_live_cover = helper.getView(R.id.fiv_live_cover);

        helper.setText(R.id.tv_title,item.getName());
        fiv_live_cover.setImageURI("http://api.example/" + item.getCover());
        // Type and product id are copied into locals at bind time, so the lambda keeps this row's
        // values even after the view is recycled.
        String type = item.getType();
        String product_id = item.getProduct_id();
        helper.itemView.setOnClickListener(v -> {
            // Type 1 opens the video detail, 2 the book detail, 3 the live detail and 4 the audio
            // detail. Any other type starts nothing.
            switch (type) {
                case "1":
                    mActivity.startActivity(new Intent(mActivity, NewVideosDetailActivity.class)
                            .putExtra("goods_id", product_id)
                    );
                    break;
                case "2":

                    mActivity.startActivity(new Intent(mActivity, BooksDetailActivity.class)
                            .putExtra("goods_id", product_id)
                    );
                    break;
                case "3":
                    mActivity.startActivity(new Intent(mActivity, LivesDetailActivity.class)
                            .putExtra("goods_id", product_id)
                    );
                    break;
                case "4":
                    mActivity.startActivity(new Intent(mActivity, AudioDetailActivity.class)
                            .putExtra("goods_id", product_id)
                    );
                    break;
            }


        });
        // The view count is joined to a fixed "people watched" suffix, so 35 shows as "35人观看".
        helper.setText(R.id.tv_number,item.getView_num()+"人观看");
        // The tap is not handled here. BaseQuickAdapter passes it to the item-child click listener
        // that the screen sets, which lets the screen do the collect or uncollect work.
        helper.addOnClickListener(R.id.lin_collect);

    }
}
