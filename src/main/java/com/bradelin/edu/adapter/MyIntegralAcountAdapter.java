/*
 * Binds each points withdrawal record to a row with a status icon and label, a fixed withdrawal
 * title, the amount with a plus sign and the formatted creation time. setActivity must be called
 * before binding, because the icons are loaded through the activity's application resources. Each
 * status value maps to one icon and label, and any unrecognised value gets a failure icon.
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
import com.bradelin.edu.ui.bean.MyIntegralDetailModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.TimeUtils;

import java.util.List;

public class MyIntegralAcountAdapter extends BaseQuickAdapter<MyIntegralDetailModel.InfoBean, BaseViewHolder> {


    private Activity mActivity;

    public MyIntegralAcountAdapter(List<MyIntegralDetailModel.InfoBean> data) {
        super(R.layout.item_integrel_acount, data);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyIntegralDetailModel.InfoBean item) {
        ImageView iv_money_status = helper.getView(R.id.iv_money_status);
        TextView tv_acount_status = helper.getView(R.id.tv_acount_status);
        TextView tv_money_status = helper.getView(R.id.tv_money_status);
        LinearLayout ll_acount_status = helper.getView(R.id.ll_acount_status);
        TextView tv_handle_time = helper.getView(R.id.tv_handle_time);
        TextView tv_change_coin = helper.getView(R.id.tv_change_coin);

        // The status is compared as text by appending an empty string. 0 (reviewing) and 1
        // (paying) share the holding icon, -1 and -2 share the fail icon, and 2 gets the success
        // icon. Any other value falls through to the fail icon with an unknown-reason label, so
        // every row always gets an icon and a label.
        if (StringUtils.equals("0", item.getW_status() + "")) {
            //审核中
            iv_money_status.setImageDrawable(mActivity.getApplication().getResources().getDrawable(R.drawable.icon_withdraw_holding));
            tv_money_status.setText("正在审核");
        } else if (StringUtils.equals("1", item.getW_status() + "")) {
            //打款中
            iv_money_status.setImageDrawable(mActivity.getApplication().getResources().getDrawable(R.drawable.icon_withdraw_holding));
            tv_money_status.setText("正在打款");
        } else if (StringUtils.equals("-1", item.getW_status() + "")) {
            //审核失败
            iv_money_status.setImageDrawable(mActivity.getApplication().getResources().getDrawable(R.drawable.icon_withdraw_fail));
            tv_money_status.setText("审核失败");
        } else if (StringUtils.equals("2", item.getW_status() + "")) {
            //打款成功
            iv_money_status.setImageDrawable(mActivity.getApplication().getResources().getDrawable(R.drawable.icon_withdraw_success));
            tv_money_status.setText("打款成功");
        } else if (StringUtils.equals("-2", item.getW_status() + "")) {
            //打款失败
            iv_money_status.setImageDrawable(mActivity.getApplication().getResources().getDrawable(R.drawable.icon_withdraw_fail));
            tv_money_status.setText("打款失败");
        } else {
            //未知原因
            iv_money_status.setImageDrawable(mActivity.getApplication().getResources().getDrawable(R.drawable.icon_withdraw_fail));
            tv_money_status.setText("未知原因");
        }


        // The title is the same for every row, and the amount is always shown with a leading "+",
        // whatever the status.
        tv_acount_status.setText("积分提现");
        tv_change_coin.setText("+" + item.getMoney());

        // The time is converted to text before it goes to TimeUtils.stampToDateTime3, and it is
        // formatted only when the value is present.
        if (StringUtils.isNotEmpty(item.getCreate_time(), true)) {
            String time = TimeUtils.stampToDateTime3(item.getCreate_time() + "");
            tv_handle_time.setText(time);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
