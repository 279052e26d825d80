/*
 * Does the same binding as the other top-up list but with a dialog row layout, and a tapped row
 * opens the payment screen without finishing the current activity. The activity passed to
 * setActivity must be set before binding, since both the currency string and the click use it.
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

public class LiveCoinListAdapter extends BaseQuickAdapter<TopupMoneyModel.ListBean, BaseViewHolder> {

    private Activity mActivity;

    public LiveCoinListAdapter(List<TopupMoneyModel.ListBean> listBeans) {
        super(R.layout.item_live_gift_pay_dialog,listBeans);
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
        String orderAmount = String.valueOf(item.getId());
        // A value of 50 becomes "50.00" plus the currency string; text that already contains a dot
        // gets no padding.
        if (orderAmount.contains(".")){
            tvOrderAmount.setText(orderAmount + mActivity.getString(R.string.yuan));
        }else {
            tvOrderAmount.setText(orderAmount + ".00" + mActivity.getString(R.string.yuan));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Unlike the other top-up adapter, the host activity stays on the back stack after
                // this call.
                mActivity.startActivity(new Intent(mActivity, UtonCoinPayActivity.class)
                        .putExtra("orderAmount",String.valueOf(item.getId()))
                        .putExtra("orderId",String.valueOf(item.getId())));
            }
        });

    }
}
