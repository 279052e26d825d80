/*
 * Binds top-up options to rows that show a coin count and a price, and opens the payment screen
 * when a row is tapped, then finishes the current activity. setActivity must be called before any
 * row is bound, because convert uses the stored activity both for the currency string and to start
 * the payment screen.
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
import com.bradelin.edu.ui.UtonCoinPayActivity;
import com.bradelin.edu.ui.bean.TopupMoneyModel;

import java.util.List;

public class LiveCoinAdapter extends BaseQuickAdapter<TopupMoneyModel.ListBean, BaseViewHolder> {

    private Activity mActivity;

    public LiveCoinAdapter(List<TopupMoneyModel.ListBean> listBeans) {
        super(R.layout.item_live_gift_pay,listBeans);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, TopupMoneyModel.ListBean item) {

        ImageView ivCoinShow = holder.getView(R.id.iv_coin_show);
        TextView tvIMyCoin = holder.getView(R.id.my_coin_);
        TextView tvOrderAmount = holder.getView(R.id.tv_money_pay);

        tvIMyCoin.setText(String.valueOf(item.getUton()));
        // Whole values get ".00" appended so prices always show two decimals: a value of 30
        // displays as "30.00" followed by the currency string, while text that already contains a
        // dot is shown unchanged.
        String orderAmount = String.valueOf(item.getId());
        if (orderAmount.contains(".")){
            tvOrderAmount.setText(orderAmount + mActivity.getString(R.string.yuan));
        }else {
            tvOrderAmount.setText(orderAmount + ".00" + mActivity.getString(R.string.yuan));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                mActivity.startActivity(new Intent(mActivity, UtonCoinPayActivity.class)
                        .putExtra("orderAmount",String.valueOf(item.getId()))
                        .putExtra("orderId",String.valueOf(item.getId())));
                // Finishing here takes this screen off the back stack, so going back from the
                // payment screen does not return to it.
                mActivity.finish();
            }
        });

    }
}
