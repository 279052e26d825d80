/*
 * Shows a withdrawal in progress. onCreateNew reads the money_amount and bank_card extras, and
 * getInitData writes them into the amount and bank views. Missing or empty values fall back to a
 * zero amount or the not_info text. Tapping the account row opens WithdrawSecondActivity with the
 * same amount, while the return row and the submit button only close this screen.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.utils.StringUtils;

public class WithdrawResultActivity extends BaseActivity {
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.tv_withdraw_tip)
    TextView tvWithdrawTip;
    @BindView(R.id.tv_money_amount)
    TextView tvMoneyAmount;
    @BindView(R.id.tv_withdraw_account)
    TextView tvWithdrawAccount;
    @BindView(R.id.tv_withdraw_bank)
    TextView tvWithdrawBank;
    @BindView(R.id.ll_withdraw_acount)
    LinearLayout llWithdrawAcount;
    @BindView(R.id.tv_withdraw_show)
    TextView tvWithdrawShow;
    @BindView(R.id.btn_to_submit)
    Button btnToSubmit;
    /**
     * Amount string from the previous screen, shown as is and reused by the account row.
     */
    private String moneyAmount;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;

    /**
     * Card number string from the intent, passed to StringUtils.replaceStr only when it is
     * non-empty.
     */
    private String bankCard;


    @Override
    public int getContentViewId() {
        return R.layout.activity_withdraw_result;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.withdrawing);
        moneyAmount = getIntent().getStringExtra("money_amount");
        bankCard = getIntent().getStringExtra("bank_card");

    }

    @Override
    public void getInitData() {
        // An amount of "20.0" displays as "¥ 20.0". The value is not reformatted, so two decimals
        // appear only in the "¥ 0.00" fallback.
        tvMoneyAmount.setText(StringUtils.isNotEmpty(moneyAmount, true) ? "\u00a5 " + moneyAmount : "\u00a5 0.00");
        tvWithdrawBank.setText(StringUtils.isNotEmpty(bankCard, true) ? StringUtils.replaceStr(bankCard) : getString(R.string.not_info));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the fields and click handler through WithdrawResultActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_return, R.id.ll_withdraw_acount, R.id.btn_to_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_withdraw_acount:
                // Only money_amount is put on this intent, and without finish this screen stays
                // below the new one.
                startActivity(new Intent(this, WithdrawSecondActivity.class).putExtra("money_amount", moneyAmount));
                break;
            case R.id.btn_to_submit:
                // Submit closes the screen, the same as the return row.
                finish();
                break;
        }
    }
}
