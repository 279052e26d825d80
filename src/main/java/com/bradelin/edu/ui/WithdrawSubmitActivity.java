/*
 * Shows a withdrawal confirmation screen built from intent extras and sends the withdrawal request
 * when the user confirms. onCreate binds the views. onCreateNew reads money_amount, bank_card,
 * bank_id and type into fields and fills in the amount and card text. onViewClicked routes the
 * three clickable views. A successful request shows a toast, opens WithdrawResultActivity with the
 * amount and card, and finishes this screen.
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
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;

public class WithdrawSubmitActivity extends BaseActivity {


    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.tv_money_amount)
    TextView tvMoneyAmount;
    @BindView(R.id.tv_withdraw_account)
    TextView tvWithdrawAccount;
    @BindView(R.id.tv_withdraw_bank)
    TextView tvWithdrawBank;
    @BindView(R.id.ll_withdraw_acount)
    LinearLayout llWithdrawAcount;
    @BindView(R.id.tv_withdraw_tip)
    TextView tvWithdrawTip;
    @BindView(R.id.btn_to_submit)
    Button btnToSubmit;

    /**
     * Read once in onCreateNew and reused by the click handler and the success callback; type is
     * sent without any check.
     */
    private String moneyAmount;
    private String bankCard;
    private String bankId;
    private String type;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.please_ensure_withdraw);
        moneyAmount = getIntent().getStringExtra("money_amount");
        bankCard = getIntent().getStringExtra("bank_card");
        bankId = getIntent().getStringExtra("bank_id");
        type = getIntent().getStringExtra("type");
        if (StringUtils.isNotEmpty(moneyAmount,true)) {
            // Prefixes the amount with a yuan sign, so an extra of "100" shows as ¥100; if the
            // check fails, the view keeps its layout text.
            tvMoneyAmount.setText("¥" + moneyAmount);
        }
        if (StringUtils.isNotEmpty(bankCard,true)) {
            // Shows the card as returned by StringUtils.replaceStr, not the raw bank_card extra.
            tvWithdrawBank.setText(StringUtils.replaceStr(bankCard));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_withdraw_submit;
    }

    @Override
    public void getInitData() {

    }


    @OnClick({R.id.ll_return, R.id.ll_withdraw_acount, R.id.btn_to_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_withdraw_acount:
                // Passes only the amount on, and this screen stays on the back stack.
                startActivity(new Intent(WithdrawSubmitActivity.this, WithdrawSecondActivity.class)
                        .putExtra("money_amount", moneyAmount));
                break;
            case R.id.btn_to_submit:
                // The amount and bank id must both pass the check before anything is sent;
                // otherwise a data error toast appears and no request is made.
                if (StringUtils.isNotEmpty(moneyAmount,true) && StringUtils.isNotEmpty(bankId,true)) {
                    withdrawMoney(moneyAmount, bankId, type);
                } else {
                    ToastUtils.showToastShort(R.string.data_error);
                }
                break;
        }
    }

    private void withdrawMoney(String moneyAmount, String bankId, String type) {
        RequestClient.getInstance().withdrawMoney(moneyAmount, bankId, type)
                .subscribe(new ProgressSubscriber<Object>(this, false) {
                    @Override
                    public void onNext(Object model) {
                        // moneyAmount here is the method parameter, which holds the field's value,
                        // while bankCard comes from the field.
                        ToastUtils.showToastShort(R.string.your_apply_had_submit);
                        startActivity(new Intent(WithdrawSubmitActivity.this, WithdrawResultActivity.class)
                                .putExtra("money_amount", moneyAmount)
                                .putExtra("bank_card", bankCard));
                        // Finishing here means pressing back on the result screen skips this
                        // confirmation.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error handling is left to ProgressSubscriber, and the screen stays open
                        // so the user can retry.
                        super.onError(e);
                    }
                });
    }


}
