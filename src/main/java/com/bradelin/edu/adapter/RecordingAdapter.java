/*
 * Binds each RecordingBean to one row of a payment-record list. The row shows the fee after a
 * currency sign, a fixed validity text, the creation date after an opening-time label, and a
 * pay-method label. The Activity passed at construction supplies every localized string. The
 * library calls convert once each time a row is bound or rebound.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.RecordingBean;
import com.bradelin.edu.zhibo.StringUtil;

public class RecordingAdapter extends BaseQuickAdapter<RecordingBean, BaseViewHolder> {
    /**
     * Used only to resolve string resources, and held for as long as the adapter lives.
     */
    private Activity mActivity;

    public RecordingAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordingBean item) {
        TextView tvTotalFee = (TextView) helper.getView(R.id.tv_totalFee);
        TextView tvExpirationDate = (TextView) helper.getView(R.id.tv_expirationDate);
        TextView tvOpeningTime = (TextView) helper.getView(R.id.tv_openingTime);
        TextView tvType = (TextView) helper.getView(R.id.tv_payType);
        // The fee is joined to the yuan sign exactly as the bean returns it, with no number
        // formatting. For example, "12.5" is shown as "¥12.5".
        tvTotalFee.setText("¥" + item.getTotal_fee());
        tvExpirationDate.setText(R.string.member_online_indate);
        tvOpeningTime.setText(mActivity.getString(R.string.member_online_open_time)+ " " + item.getCreate_date());
        String type = item.getType(); //1.支付宝支付 2.微信支付 3.机构支付 4.余额支付
        // Only codes "1" to "4" set the pay-type text, each as the pay-way label, a space, then
        // the method string. An empty, null or unlisted code leaves that view as it was.
        if(StringUtil.isNotEmpty(type)) {
            switch (type) {
                case "1":
                    tvType.setText(mActivity.getString(R.string.pay_way)+" "+mActivity.getString(R.string.alipay));
                    break;
                case "2":
                    tvType.setText(mActivity.getString(R.string.pay_way)+" "+mActivity.getString(R.string.wechat));
                    break;
                case "3":
                    tvType.setText(mActivity.getString(R.string.pay_way)+" "+mActivity.getString(R.string.machanism_pay));
                    break;
                case "4":
                    tvType.setText(mActivity.getString(R.string.pay_way)+" "+mActivity.getString(R.string.acount_balance));
                    break;
            }
        }
    }
}
