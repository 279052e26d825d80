/*
 * Fills ranking list rows with a cover, title, viewer count, rank marker and a price or access
 * label. Tapping a row opens the video detail screen for its product id. The rank comes from the
 * row's adapter position: the first three rows get medal images and no text, and later rows show
 * the position plus one on a white background. The access label and its color follow the product
 * attribute string.
 */
package com.bradelin.edu.adapter;

import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.TopTenListBean;
import com.bradelin.edu.views.FrescoImageView;

/**
 * @Description:幼师风云榜
 *
 */
public class PopularListAdapter extends BaseQuickAdapter<TopTenListBean.InfoBean, BaseViewHolder> {

    public PopularListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, TopTenListBean.InfoBean item) {
        FrescoImageView fiv_live_cover = helper.getView(R.id.fiv_live_cover);
        TextView tv_attr = helper.getView(R.id.tv_attr);
        fiv_live_cover.setImageURI("http://api.server.example/" + item.getCover());

        helper.setText(R.id.tv_title, item.getName());
        // The viewer count is followed by a fixed suffix, so 250 gives "250人观看".
        helper.setText(R.id.tv_number, item.getView_num() + "人观看");
        TextView tv_rank = helper.getView(R.id.tv_rank);

        // Positions 0 to 2 use images, and the text is cleared so that a reused row that showed a
        // number does not keep it over the medal.
        if (helper.getAdapterPosition() == 0) {
            tv_rank.setText("");
            tv_rank.setBackgroundResource(R.mipmap.hot_first);
        } else if (helper.getAdapterPosition() == 1) {
            tv_rank.setText("");
            tv_rank.setBackgroundResource(R.mipmap.hot_second);
        } else if (helper.getAdapterPosition() == 2) {
            tv_rank.setText("");
            tv_rank.setBackgroundResource(R.mipmap.hot_third);
        } else {
            // From the fourth row on, the background is reset to white and the number is the
            // position plus one, so position 3 shows "4".
            tv_rank.setBackgroundResource(R.color.white);
            tv_rank.setText(String.valueOf(helper.getAdapterPosition() + 1));
        }
        //产品属性1付费 2限时免费 3VIP免费 4密码
        String attr = item.getAttr();
        // Paid items show their price and the other cases show a fixed label. An attribute outside
        // "1" to "4" keeps the label's old text and color, and a null attribute throws
        // NullPointerException.
        switch (attr) {
            //付费
            case "1":
                tv_attr.setText("¥ " + item.getPrice());
                tv_attr.setTextColor(mContext.getResources().getColor(R.color.color_FD9606));
                break;
            case "2":
                tv_attr.setText("限时免费");
                tv_attr.setTextColor(mContext.getResources().getColor(R.color.color_397DF4));

                break;
            case "3":
                tv_attr.setText("VIP免费");
                tv_attr.setTextColor(mContext.getResources().getColor(R.color.color_FD1E36));

                break;

            case "4":
                tv_attr.setText("密码观看");
                tv_attr.setTextColor(mContext.getResources().getColor(R.color.color_FD1E36));

                break;
        }

        String product_id = item.getProduct_id();
        // Every row opens the video detail screen whatever its attribute, passing the id under
        // "goods_id".
        helper.itemView.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, NewVideosDetailActivity.class)
                    .putExtra("goods_id", product_id));
        });
    }
}
