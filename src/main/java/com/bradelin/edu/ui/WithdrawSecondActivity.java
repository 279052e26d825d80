/*
 * Shows the bound bank card for a withdrawal and forwards to submission. onCreateNew reads the
 * amount and type extras, and getInitData calls getBindCard. getBindCard fetches the card through
 * RequestClient, fills the name, bank and number views, and stores the model in mBindCardModel. A
 * tap on the card row is ignored until that model has arrived; after that the amount, card number,
 * bank id and type go to WithdrawSubmitActivity. The submit button opens WithdrawBindCardActivity
 * instead, and both routes close this screen.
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
import com.bradelin.edu.ui.bean.BindCardModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;

public class WithdrawSecondActivity extends BaseActivity {
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.btn_to_submit)
    Button btnToSubmit;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.ll_bank_card_chance)
    LinearLayout llBankCardChance;
    /**
     * Amount chosen on the first screen, such as "20.0", forwarded unchanged.
     */
    private String moneyAmount;

    /**
     * type comes from the intent; bankCard and bankId are copied from the fetched model only when
     * the card row is tapped.
     */
    private String type,bankCard,bankId;
    /**
     * Stays null until getBindCard delivers a non-null model; the card row depends on it.
     */
    private BindCardModel mBindCardModel;


    @Override
    public int getContentViewId() {
        return R.layout.activity_withdraw_second;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.please_chance_bank_card);
        moneyAmount = getIntent().getStringExtra("money_amount");
        type=getIntent().getStringExtra("type");


    }

    @Override
    public void getInitData() {
     getBindCard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches fields and click handling through WithdrawSecondActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.ll_return, R.id.btn_to_submit, R.id.ll_bank_card_chance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.btn_to_submit:
                startActivity(new Intent(this, WithdrawBindCardActivity.class));
                finish();
                break;

            case R.id.ll_bank_card_chance:
                // Before the request answers, or after a null answer, the tap does nothing and
                // shows no message.
                if(mBindCardModel==null){
                    return;
                }
                   bankCard=mBindCardModel.getBank_card();
                 bankId=mBindCardModel.getBank_id();
                // All three values must be non-empty. A model with an empty bank_id gives the
                // data_error toast and keeps this screen open.
                if(StringUtils.isNotEmpty(moneyAmount,true)&&StringUtils.isNotEmpty(bankCard,true)&&StringUtils.isNotEmpty(bankId,true)){
                    startActivity(new Intent(this, WithdrawSubmitActivity.class).putExtra("money_amount", moneyAmount).putExtra("bank_card",bankCard).putExtra("bank_id",bankId).putExtra("type",type));
                    finish();
                }else{
                    ToastUtils.showToastShort(R.string.data_error);
                }

                break;
        }
    }

    /**
     * Requests the bound card and, on a non-null result, stores it and updates only the views
     * whose source text is non-empty.
     */
    private void getBindCard() {
        RequestClient.getInstance().getBindCard()
                .subscribe(new ProgressSubscriber<BindCardModel>(this, false) {
                    @Override
                    public void onNext(BindCardModel bindCardModel) {
                       // A null result leaves mBindCardModel null, so the card row stays inactive.
                       if(bindCardModel==null){
                           return;
                       }
                        mBindCardModel=bindCardModel;
                        // Empty fields are skipped, so those views keep their layout text. The
                        // name and card number go through StringUtils.replaceStr, while the bank
                        // name is shown as is.
                        if (StringUtils.isNotEmpty(bindCardModel.getName(), true)) {
                            tvUserName.setText(StringUtils.replaceStr(bindCardModel.getName()));
                        }

                        if (StringUtils.isNotEmpty(bindCardModel.getBank_name(), true)) {
                            tvBankName.setText(bindCardModel.getBank_name());
                        }

                        if (StringUtils.isNotEmpty(bindCardModel.getBank_card(), true)) {
                            tvBankNum.setText(StringUtils.replaceStr(bindCardModel.getBank_card()));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left entirely to ProgressSubscriber's handling.
                        super.onError(e);
                    }

                });
    }
}
