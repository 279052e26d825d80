/*
 * Shows the result of a payment, using the pay_status intent extra and the amount saved under
 * ORDER_AMOUNT by OrderPayActivity. Status "0" shows the success text and icon. "-2" shows the
 * cancel text with the failure icon. Any other value, including a missing extra, shows the error
 * text. The back area opens NewMainActivity after a success and otherwise just finishes, and the
 * home button always opens NewMainActivity.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;

public class OrderPayResponseActivity extends BaseActivity {
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.iv_pay_success)
    ImageView ivPaySuccess;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_return_home)
    Button btnReturnHome;
    private String payStatus, orderAmount;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.pay_result);
        payStatus = getIntent().getStringExtra("pay_status");
        // Falls back to "0.00" when nothing was stored, so the label then reads ¥:0.00.
        orderAmount = PrefUtils.getString("ORDER_AMOUNT", "0.00");
        tvMoney.setText("¥:" + orderAmount);
        // This is a string comparison, so a status such as "00" is treated as an error, not a
        // success.
        if (StringUtils.equals("0", payStatus)) {
            tvPayStatus.setText(R.string.pay_success);
            ivPaySuccess.setImageDrawable(getResources().getDrawable(R.drawable.icon_pay_success));
        } else {
            if (StringUtils.equals("-2", payStatus)) {
                tvPayStatus.setText(R.string.pay_cancle);
                ivPaySuccess.setImageDrawable(getResources().getDrawable(R.drawable.icon_pay_fail));
            } else {
                tvPayStatus.setText(R.string.pay_error);
                ivPaySuccess.setImageDrawable(getResources().getDrawable(R.drawable.icon_pay_fail));
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_pay_response;
    }

    @Override
    public void getInitData() {

    }

    @OnClick({R.id.ll_return, R.id.btn_return_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_return_home:
                // Starts NewMainActivity without finishing this activity.
                startActivity(new Intent(this, NewMainActivity.class));
                break;
            case R.id.ll_return:
                // After a success, back opens NewMainActivity; a cancel or an error just closes
                // this screen.
                if (StringUtils.equals("0", payStatus)) {
                    Intent intent = new Intent(this, NewMainActivity.class);
                    startActivity(intent);
                } else {
                    if (StringUtils.equals("-2", payStatus)) {
                        finish();
                    } else {
                        finish();
                    }
                }
                break;
        }
    }
}
