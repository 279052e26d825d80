/*
 * Lists products the user has studied, showing the cover, name and last-read time, and opens the
 * detail screen that matches the product type when a row is tapped. Types "1" to "4" map to the
 * video, book, live and audio detail screens. Each screen receives the product id under
 * "goods_id".
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.AudioDetailActivity;
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.LivesDetailActivity;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.MyProductBean;
import com.bradelin.edu.views.FrescoImageView;

public class MyProductAdapter extends BaseQuickAdapter<MyProductBean.InfoBean, BaseViewHolder> {
    private Activity mActivity;

    /**
     * The activity is stored here, but the click handler launches through the adapter's mContext
     * instead.
     */
    public MyProductAdapter(Activity mActivity) {
        super(R.layout.item_my_read_product);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyProductBean.InfoBean item) {
        FrescoImageView fiv_live_cover = helper.getView(R.id.fiv_live_cover);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);

        // The last-read time is shown exactly as received, after a fixed label meaning recent
        // study time.
        tv_time.setText("最近学习时间：" + item.getThe_last_read_time());
        tv_title.setText(item.getName());
        fiv_live_cover.setImageURI("http://api.edu-app.example/" + item.getCover());

        // The click lambda reads these values. A null type makes the switch throw when the row is
        // tapped, and a type outside "1" to "4" makes the tap do nothing.
        final String type = item.getType();
        final String product_id = item.getProduct_id();

        helper.itemView.setOnClickListener(v -> {
            switch (type) {
                case "1"://视频
                    mContext.startActivity(new Intent(mContext, NewVideosDetailActivity.class).putExtra("goods_id", product_id));
                    break;
                case "2"://书籍
                    mContext.startActivity(new Intent(mContext, BooksDetailActivity.class).putExtra("goods_id", product_id));
                    break;
                case "3"://直播
                    mContext.startActivity(new Intent(mContext, LivesDetailActivity.class).putExtra("goods_id", product_id));
                    break;
                case "4"://音频
                    mContext.startActivity(new Intent(mContext, AudioDetailActivity.class).putExtra("goods_id", product_id));
                    break;
            }
        });
    }
}
