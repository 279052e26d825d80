/*
 * Shows VIP purchase plans as single-choice rows with price, plan name and benefit text. The
 * choice lives only in selPosition. setItemSel stores a new index and rebinds every row, and
 * convert compares each holder's adapter position with it to set the check box and pick the yellow
 * or white background. Position 0 counts as selected until setItemSel is called.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.BuyVipModel;

import java.util.List;

public class BuyVipAdapter extends BaseQuickAdapter<BuyVipModel, BaseViewHolder> {
    private Activity mActivity;
    private int selPosition=0;
    public BuyVipAdapter(List<BuyVipModel> data) {
        super(R.layout.item_buy_vip_list, data);
    }

    /**
     * A full refresh is needed because the previously selected row must be rebound to lose its
     * check. An index outside the list leaves no row checked.
     */
    public void setItemSel(int position) {
        selPosition = position;
        notifyDataSetChanged();
    }
    public void setActivity(Activity activity) {
        this.mActivity = activity;

    }
    @Override
    protected void convert(BaseViewHolder helper, BuyVipModel item) {
        TextView mTvVipPrice=helper.getView(R.id.tv_vip_price);
        TextView mTvVipModel=helper.getView(R.id.tv_vip_model);
        TextView mTvVipBennifit=helper.getView(R.id.tv_vip_bennifit);
        CheckBox cbForVip=helper.getView(R.id.cb_for_vip);
        RelativeLayout mRlMain=helper.getView(R.id.rl_mian);
        mTvVipPrice.setText(item.getPrice());
        mTvVipModel.setText(item.getName());
        mTvVipBennifit.setText(item.getContent());
        // Both branches set the check box and background, so a recycled row never keeps a stale
        // selection.
        if(selPosition == helper.getAdapterPosition()){
            cbForVip.setChecked(true);
            mRlMain.setBackgroundResource(R.drawable.selector_button_yellows_8);
        }else{
            cbForVip.setChecked(false);
            mRlMain.setBackgroundResource(R.drawable.selector_button_white_8);
        }
    }
}
