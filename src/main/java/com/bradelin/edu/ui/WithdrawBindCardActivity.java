/*
 * Collects a user's bank card details and submits them for binding. onCreateNew fetches the user's
 * real name for the header text and loads the list of banks into bankdata. The bank row opens a
 * selection dialog over that list, and the address row starts SelectBankCityActivity, whose result
 * fills the province and city ids. bankId, provinceId and cityId are held in fields between those
 * steps and read only when the submit button passes validation. toBindCard is then called, and a
 * successful response closes the screen.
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
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.BankNameListModel;
import com.bradelin.edu.ui.bean.ExamineStatusBean;
import com.bradelin.edu.utils.IdCardUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.views.BankNameSelectDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 绑定银行卡界面
 */
public class WithdrawBindCardActivity extends BaseActivity {
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.ll_right_image)
    LinearLayout llRightImage;
    @BindView(R.id.tv_user_realname)
    TextView tvUserRealname;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.ll_id_card)
    LinearLayout llIdCard;
    @BindView(R.id.tv_bank_sort)
    TextView tvBankSort;
    @BindView(R.id.ll_bank_sort)
    LinearLayout llBankSort;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.ll_bank_card)
    LinearLayout llBankCard;
    @BindView(R.id.tv_bank_address)
    TextView tvBankAddress;
    @BindView(R.id.ll_bank_address)
    LinearLayout llBankAddress;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.ll_bank_name)
    LinearLayout llBankName;
    @BindView(R.id.btn_to_submit)
    Button btnToSubmit;
    /**
     * The request code passed to startActivityForResult; onActivityResult compares it with
     * requestCode, not with resultCode.
     */
    public static final int RESULT_CODE_START = 100;
    /**
     * Set only by the bank dialog callback, so it stays null if no bank was picked through the
     * dialog.
     */
    private String bankId;//银行id
    private String bankName;  //银行名称
    /**
     * Filled by getBankName and passed to the dialog as the same list object, so setCheck changes
     * made in showSchDialog persist between openings.
     */
    private List<BankNameListModel.InfoBean> bankdata = new ArrayList<>();
    private String strRealname;
    private String strCardId;
    private String bankCard;
    private String addr;
    private String cityName;  //城市名称
    private String provinceName;  //省份名称
    private String cityId;  //城市 id
    private String provinceId;  //省份 id

    @Override
    public int getContentViewId() {
        return R.layout.activity_withdraw_bind_card;
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.bind_your_bank_card);
        getRealName();//获取真实姓名
        getBankName();//获取银行名称
    }

    @OnClick({R.id.ll_return, R.id.ll_bank_sort, R.id.ll_bank_address,R.id.btn_to_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_bank_sort:
                // If the bank request has not returned yet or returned nothing, a toast is shown
                // instead of an empty dialog.
                if (bankdata.size() > 0) {
                    showSchDialog(bankdata);
                } else {
                    ToastUtils.showToastShort(R.string.no_ptions_available);
                }
                break;
            case R.id.ll_bank_address:
                startActivityForResult(new Intent(this, SelectBankCityActivity.class), RESULT_CODE_START);
                break;
            case R.id.btn_to_submit:
                // Every input is re-read from the views at submit time; the checks run in order
                // and stop at the first failing field with that field's own toast.
                bankCard = etBankCard.getText().toString();
                bankName = tvBankSort.getText().toString();
                addr = etBankName.getText().toString();
                strCardId = etIdCard.getText().toString();
                strRealname = etRealName.getText().toString();
                if (StringUtils.isEmpty(strRealname)) {
                    ToastUtils.showToastShort(R.string.please_input_your_real_name);
                    return;
                }
                String s = null;
                try {
                    // Upper-casing means a trailing 'x' is checked as 'X'.
                    s = IdCardUtils.IDCardValidate(strCardId.toUpperCase());
                } catch (ParseException e) {
                    // A ParseException leaves s null, which fails the equality check below and
                    // shows the ID card toast.
                    e.printStackTrace();
                }
                // The ID number is accepted only when the validator returns exactly this success
                // message; any other text it returns counts as a rejection.
                if (StringUtils.isEmpty(strCardId) || !StringUtils.equals("该身份证有效！", s)) {
                    ToastUtils.showToastShort(R.string.please_input_your_idcard_num);
                    return;
                }
                if (StringUtils.isEmpty(bankCard) || !StringUtils.checkBankCard(bankCard)) {
                    ToastUtils.showToastShort(R.string.please_input_your_bank_card);
                    return;
                }
                // addr comes from the etBankName field, not from the province and city selection.
                if (StringUtils.isEmpty(addr)) {
                    ToastUtils.showToastShort(R.string.please_input_your_bank_channal);
                    return;
                }
                if (StringUtils.isEmpty(tvBankSort.getText().toString())) {
                    ToastUtils.showToastShort(R.string.please_input_your_bank_type);
                    return;
                }
                // This text is set only in onActivityResult, so the check requires a city to have
                // been picked.
                if (StringUtils.isEmpty(tvBankAddress.getText().toString())) {
                    ToastUtils.showToastShort(R.string.please_input_your_bank_address);
                    return;
                }
              //开始请求提交数据
                bindCard(bankId, provinceId, cityId, addr, bankCard, strRealname, strCardId);
                break;
        }
    }

    /**
     * 获取用户的真实姓名
     */
    private void getRealName() {
        RequestClient.getInstance().getExamineStatus()                                 //取显示审核信息
                .subscribe(new ProgressSubscriber<ExamineStatusBean>(this, false) {
                    @Override
                    public void onNext(ExamineStatusBean bean) {
                        // A null response leaves the header text unchanged.
                        if (bean == null) {
                            return;
                        }
                        String realName = bean.getName();
                        // The header is built as the name placed between two string resources.
                        tvUserRealname.setText(getString(R.string.bind_real_name)+ realName+getString(R.string.bank_card));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * 获取绑定银行卡的所有银行
     */
    private void getBankName() {
        RequestClient.getInstance().getBankName()
                .subscribe(new ProgressSubscriber<BankNameListModel>(this, false) {
                    @Override
                    public void onNext(BankNameListModel model) {
                        if (model == null) {
                            return;
                        }
                        // addAll appends to the list, which holds a single copy because this
                        // request runs once, from onCreateNew.
                        bankdata.addAll(model.getInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     *  请求提交数据
     * @param bankId
     * @param provinceId
     * @param cityId
     * @param addr
     * @param bankCard
     * @param strRealname
     * @param strCardId
     */
    private void bindCard(String bankId, String provinceId, String cityId, String addr, String bankCard,
                          String strRealname, String strCardId) {
        RequestClient.getInstance().toBindCard(bankId,provinceId,cityId,addr,bankCard,strRealname,strCardId)
                .subscribe(new ProgressSubscriber<Object>(this, false) {
                    @Override
                    public void onNext(Object o) {
                            // Any emitted value counts as success; failures go to onError, which
                            // leaves the form open for another try.
                            ToastUtils.showToastShort(R.string.bind_bank_card_success);
                            finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 显示选择银行的对话框
     *
     * @param list
     */
    private void showSchDialog(final List<BankNameListModel.InfoBean> list) {
        if (list.size() < 1) {
            return;
        }
        String s = tvBankSort.getText().toString();
        // Only the entry whose name equals the current bank text is checked, so reopening the
        // dialog shows the previous choice; before any pick the text is empty and no real bank
        // name matches.
        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.equals(s, list.get(i).getName())) {
                list.get(i).setCheck(true);
            } else {
                list.get(i).setCheck(false);
            }
        }
        BankNameSelectDialog dialog = new BankNameSelectDialog(this, list, new BankNameSelectDialog.OnCallBack() {
            @Override
            public void callBack(int position, String model, String id) {
                // Position 0 is ignored, and so is any other position with an empty id, so bankId
                // and the shown name always change together; for example, callBack(2, "X", "7")
                // sets bankId to "7" and shows "X".
                if (position == 0) {
                } else {
                    if (StringUtils.isEmpty(id)) {
                        return;
                    }
                    bankId = id;
                    bankName = model;
                    tvBankSort.setText(bankName);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned intent for this request updates the fields.
        if (requestCode == RESULT_CODE_START && data != null) {
            cityId = data.getStringExtra("city_id");
            cityName = data.getStringExtra("city_name");
            provinceId = data.getStringExtra("province_id");
            provinceName = data.getStringExtra("province_name");
            // The ids are stored even when the city name is empty, but the label changes only when
            // it is non-empty; for example, "Hubei" and "Wuhan" give "Hubei  Wuhan" with two
            // spaces.
            if (StringUtils.isNotEmpty(cityName, true)) {
                tvBankAddress.setText(provinceName + "  " + cityName);
            }
        }
    }
}
