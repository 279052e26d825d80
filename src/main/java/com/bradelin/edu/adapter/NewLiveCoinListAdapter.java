/*
 * Shows top-up amounts as price tiles and highlights the one at the selected position. A caller
 * marks a tile through setItemSel, which redraws every row. convert then styles the row whose
 * adapter position equals the stored index as selected and every other row as plain. setActivity
 * must be called before rows are bound, because convert reads colors through that activity.
 */
package com.bradelin.edu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.NewMyWalletActivity;
import com.bradelin.edu.ui.bean.TopupMoneyModel;

public class NewLiveCoinListAdapter extends BaseQuickAdapter<TopupMoneyModel.ListBean, BaseViewHolder> {

    /**
     * Index of the highlighted tile; it starts at 0, so the first amount shows as selected before
     * any tap.
     */
    private int selPosition = 0;
    private NewMyWalletActivity mActivity;

    public NewLiveCoinListAdapter() {
        super(R.layout.item_new_live_gift_pay_dialog);
    }

    public void setItemSel(int pos) {
        this.selPosition = pos;
        notifyDataSetChanged();
    }

    public void setActivity(NewMyWalletActivity activity) {
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopupMoneyModel.ListBean item) {

        TextView tv_money_pay = helper.getView(R.id.tv_money_pay);

        // The id is shown as the amount: text "6" becomes "¥6.00", while text that already holds a
        // decimal point, such as "6.5", is shown as "¥6.5" with no padding.
        String id = String.valueOf(item.getId());

        if (id.contains(".")) {
            tv_money_pay.setText("¥" + id + "");
        } else {
            tv_money_pay.setText("¥" + id + ".00");
        }

        if (selPosition == helper.getAdapterPosition()) {
            tv_money_pay.setTextColor(mActivity.getResources().getColor(R.color.color_397DF4));
            tv_money_pay.setBackgroundResource(R.drawable.bg_397df4_fillet_10);

        } else {
            tv_money_pay.setTextColor(mActivity.getResources().getColor(R.color.color_999999));
            tv_money_pay.setBackgroundResource(R.drawable.bg_f7f7f7_10);
        }



    }
}
