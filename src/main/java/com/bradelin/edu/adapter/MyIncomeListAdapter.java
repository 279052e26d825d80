/*
 * Binds each wallet record to a row showing its date, a title made of type name, amount and
 * currency unit, and a signed amount coloured by direction. setActivity must be called before
 * binding, because colours and unit strings come from the activity. Amount strings are cut to at
 * most two decimal places by string slicing, not by rounding.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.WalletDetailModel;
import com.bradelin.edu.utils.StringUtils;

import java.util.List;

public class MyIncomeListAdapter extends BaseQuickAdapter<WalletDetailModel.InfoBean, BaseViewHolder> {


    private Activity mActivity;

    public MyIncomeListAdapter(List<WalletDetailModel.InfoBean> data) {
        super(R.layout.item_wallet_income, data);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetailModel.InfoBean item) {
        TextView income_title = helper.getView(R.id.tv_income_title);
        TextView income_amount = helper.getView(R.id.tv_income_amount);
        TextView income_time = helper.getView(R.id.tv_income_time);
        TextView income_balance = helper.getView(R.id.tv_income_balance);

        // The first ten characters hold the date part of a timestamp such as yyyy-MM-dd HH:mm:ss.
        // The value must be at least ten characters long, and the date is set only when it is
        // present.
        if (StringUtils.isNotEmpty(item.getCreated_at(),true)) {
            income_time.setText(item.getCreated_at().substring(0,10));
        }
        // The whole amount block runs only when add_sub is present. Otherwise the title and amount
        // text are cleared.
        if (StringUtils.isNotEmpty(item.getAdd_sub(),true)) {
            String icon = "";
            // A value of -1 gives a "-" sign in red, and 1 gives a "+" sign in blue. Any other
            // value leaves the sign empty and does not change the colour.
            if (StringUtils.equals("-1", String.valueOf(item.getAdd_sub()))) {
                //减
                icon = "-";
                income_amount.setTextColor(mActivity.getResources().getColor(R.color.comm_text_color_ea1010));
            } else if (StringUtils.equals("1", String.valueOf(item.getAdd_sub()))) {
                //加
                icon = "+";
                income_amount.setTextColor(mActivity.getResources().getColor(R.color.app_blue));
            }
            String unit = "";
            String todo_amount = item.getTodo_amount();
            // The coin kind picks the unit: money uses the yuan word, integral the integral word
            // and uton the uton coin word. Any other kind gets no unit.
            if (StringUtils.equals("money", item.getCoin())) {
                unit = " " + mActivity.getString(R.string.yuan);
            }else   if (StringUtils.equals("integral", item.getCoin())) {
                unit = " " + mActivity.getString(R.string.integral);
            }else  if (StringUtils.equals("uton", item.getCoin())) {
                unit = " " + mActivity.getString(R.string.uton_coin);
            }
            if (StringUtils.isNotEmpty(item.getTodo_amount(),true)) {
                // keep at most two decimal places
                int todoDot = todo_amount.indexOf(".");
                // Worked case: "12.3456" has its dot at 2, so min(5, 7) = 5 gives "12.34". "5.1"
                // gives min(4, 3) = 3 and stays whole. A value with no dot is left unchanged.
                if (todoDot >= 0) {
                    todo_amount = todo_amount.substring(0, Math.min(todoDot + 3, todo_amount.length()));
                }
                // The title is the type name, three spaces, the trimmed amount and the unit, for
                // example a type name, then "   12.34 " and the unit word.
                income_title.setText(item.getType_name() + "   "+todo_amount+unit);
            }

            String true_money = item.getTrue_money();
            // The same two-decimal cut is applied using the last dot. For example "100.999"
            // becomes "100.99", a truncation rather than rounding.
            if (true_money.contains(".")) {
                true_money = item.getTrue_money().substring(0,Math.min(item.getTrue_money().lastIndexOf(".")+3, true_money.length()));
            }
            income_amount.setText(icon + true_money);
        } else {
            income_title.setText("");
            income_amount.setText("");
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
