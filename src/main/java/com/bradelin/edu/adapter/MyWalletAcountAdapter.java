/*
 * Shows each wallet bill entry with an icon, a line joining type and amount, a signed amount, and
 * the first part of its creation time. The icon depends on whether the type name contains the
 * spending word, the sign on add_sub, and the unit suffix on the coin field. Amounts are cut, not
 * rounded, to at most two decimals.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.WalletBillListModel;
import com.bradelin.edu.utils.StringUtils;

import java.util.List;

public class MyWalletAcountAdapter extends BaseQuickAdapter<WalletBillListModel.InfoBean, BaseViewHolder> {

    private Activity mActivity;


    public MyWalletAcountAdapter(List<WalletBillListModel.InfoBean> data) {
        super(R.layout.item_wallet_acount, data);
    }

    /**
     * Must be set before binding, because the icons and unit strings are read through this
     * activity.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBillListModel.InfoBean item) {
        ImageView ivAcountStatus = helper.getView(R.id.iv_acount_status);
        TextView tvAcountStatus = helper.getView(R.id.tv_acount_status);
        LinearLayout llAcountStatus = helper.getView(R.id.ll_acount_status);
        TextView tvHandleTime = helper.getView(R.id.tv_handle_time);
        TextView tvChangeCoin = helper.getView(R.id.tv_change_coin);


        // A type name containing "消费" (spending) gets the withdraw icon. Any other name, including
        // an empty one, gets the top-up icon.
        if (StringUtils.isNotEmpty(item.getType_name(), true) && item.getType_name().contains("消费")) {
            ivAcountStatus.setImageDrawable(mActivity.getApplication().getResources().getDrawable(R.drawable.icon_wallet_withdraw));
        } else {
            ivAcountStatus.setImageDrawable(mActivity.getApplication().getResources().getDrawable(R.drawable.icon_wallet_topup));
        }
        if (StringUtils.isNotEmpty(item.getTodo_amount(), true)) {
            String symbol = "";

            // An add_sub of -1 gives "-" and 1 gives "+". Any other value leaves the amount
            // unsigned.
            if (StringUtils.equals("-1", String.valueOf(item.getAdd_sub()))) {
                symbol = "-";
            } else if (StringUtils.equals("1", String.valueOf(item.getAdd_sub()))) {
                symbol = "+";
            }
            String unit = "";
            // The coin values money, integral and uton each pick a unit string with a leading
            // space. An unknown coin adds no unit.
            if (StringUtils.equals("money", item.getCoin())) {
                unit = " " + mActivity.getString(R.string.yuan);
            } else if (StringUtils.equals("integral", item.getCoin())) {
                unit = " " + mActivity.getString(R.string.integral);
            } else if (StringUtils.equals("uton", item.getCoin())) {
                unit = " " + mActivity.getString(R.string.uton_coin);
            }
            if (StringUtils.isNotEmpty(item.getType_name(), true)) {
                // Cuts the amount to two decimals after the first dot, for example "12.3456"
                // becomes "12.34", then appends the unit.
                tvAcountStatus.setText(item.getType_name() + "   " + item.getTodo_amount().substring(0, item.getTodo_amount().indexOf(".") < 0 ? item.getTodo_amount().length() : Math.min(item.getTodo_amount().length(), item.getTodo_amount().indexOf(".") + 3)) + unit);
            }
            String todoAmount = item.getTodo_amount();
            // This cut counts from the last dot rather than the first and then adds the sign. With
            // add_sub -1, "12.3456" becomes "-12.34". With add_sub 1, "8.5" becomes "+8.5",
            // because min keeps the shorter length.
            todoAmount = symbol + (todoAmount.contains(".") ? item.getTodo_amount().substring(0, Math.min(item.getTodo_amount().length(), item.getTodo_amount().lastIndexOf(".") + 3)) : todoAmount);
            tvChangeCoin.setText(todoAmount);
        }

        if (StringUtils.isNotEmpty(item.getCreated_at(), true)) {
            // Keeps only the first ten characters. A shorter non-empty string throws
            // StringIndexOutOfBoundsException.
            tvHandleTime.setText(item.getCreated_at().substring(0, 10));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
