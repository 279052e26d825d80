/*
 * Collects and checks the amount to withdraw. The available balance arrives as the money_amount
 * extra, and the type extra is passed through unchanged. onCreateNew shows the balance in the
 * input hint, and the tv_submit view copies the whole balance into the input. The submit button
 * checks the entry against the balance and a fixed limit of 10000, then opens
 * WithdrawSecondActivity and closes this screen. The view fields are filled by ButterKnife.bind in
 * onCreate.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;

public class WithdrawFirstActivity extends BaseActivity {
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.ll_live_price)
    LinearLayout llLivePrice;
    @BindView(R.id.btn_to_submit)
    Button btnToSubmit;
    /**
     * Available balance as text from the intent; it is the upper bound for the entry and the value
     * tv_submit fills in.
     */
    private String moneyAmount;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_live_price)
    EditText tvLivePrice;
    @BindView(R.id.tv_withdraw_title)
    TextView tvWithdrawTitle;
    @BindView(R.id.tv_integral_sign)
    TextView tvIntegralSign;
    @BindView(R.id.tv_user_tip)
    TextView tvUserTip;

    /**
     * Opaque extra that is only forwarded to WithdrawSecondActivity.
     */
    private String type;


    @Override
    public int getContentViewId() {
        return R.layout.activity_withdraw_first;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {

        tvMainTitle.setText(R.string.withdraw);
        moneyAmount = getIntent().getStringExtra("money_amount");
        type = getIntent().getStringExtra("type");
       // With no balance the method returns before the hint, title and tip are set, so the
       // layout's own texts stay.
       if(StringUtils.isEmpty(moneyAmount)){
           ToastUtils.showToastShort(R.string.data_error);
           return;
       }
        // The hint joins withdraw_of_now, the raw balance string and yuan, with no number
        // formatting in between.
        tvLivePrice.setHint(getString(R.string.withdraw_of_now).concat(moneyAmount).concat(getString(R.string.yuan)));
        tvWithdrawTitle.setText(getString(R.string.input_amount));
        tvUserTip.setText(getString(R.string.withdraw_tip));
        tvIntegralSign.setVisibility(View.VISIBLE);
    }

    @Override
    public void getInitData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the BindView fields and the OnClick handler through
        // WithdrawFirstActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.btn_to_submit, R.id.ll_return,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;

            case R.id.tv_submit:
                // Fills in the full balance so the whole amount can be withdrawn in one tap.
                tvLivePrice.setText(moneyAmount);
                break;

            case R.id.btn_to_submit:
                // Blank input is rejected before parsing, so the parse below only sees non-empty
                // text.
                if(StringUtils.isEmpty(tvLivePrice.getText().toString())){
                    ToastUtils.showToastShort(R.string.please_input_withdraw_of_money);
                    return;
                }
                // The balance is checked again because onCreateNew returns early without it.
                if(StringUtils.isEmpty(moneyAmount)){
                    ToastUtils.showToastShort(R.string.data_error);
                    return;
                }
                double maxAmount=Double.valueOf(moneyAmount);
                double inputAmount;
                // Text that is not a number, such as ".", lands in the catch, which shows the
                // prompt and clears the field.
                try {
                    inputAmount= Double.valueOf(tvLivePrice.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.showToastShort(R.string.please_input_withdraw_of_money);
                    tvLivePrice.setText("");
                    return;
                }
                // With a balance of "50", an entry of "20" passes and is forwarded as "20.0",
                // because String.valueOf prints the parsed double.
                if(inputAmount>=1&&inputAmount<=maxAmount&&inputAmount<=10000){
                 startActivity(new Intent(this,WithdrawSecondActivity.class).putExtra("money_amount",String.valueOf(inputAmount)).putExtra("type",type));
                 finish();
                }else{
                    // The failures are tested in this order: balance "50" with entry "0.5" gives
                    // the minimum toast, and "60" gives the over-balance toast. Balance "20000"
                    // with entry "15000" passes the balance check and gets the 10000 limit toast;
                    // every branch clears the input.
                    if(inputAmount<1){
                        ToastUtils.showToastShort(R.string.the_money_of_withdraw_must_not_null);
                        tvLivePrice.setText("");
                    }else if(inputAmount>maxAmount){
                        ToastUtils.showToastShort(R.string.the_money_of_withdraw_beyone_the_most);
                        tvLivePrice.setText("");
                    }else if(inputAmount>10000){
                        ToastUtils.showToastShort(R.string.the_money_of_withdraw_beyone_the_most_of_today);
                        tvLivePrice.setText("");
                    }
                }
                break;
        }
    }
}
