/*
 * Runs the registration screen: it collects phone, SMS code, optional referrer and password,
 * checks them locally, and hands them to a RegistPresenter. The presenter is created and pointed
 * at this activity in onCreateNew, and reports back through the IRegistView callbacks below, so it
 * must exist before any click can reach onVerify or register. The send-code button triggers
 * onVerify, which asks the presenter for an SMS code; the countdown starts only when the presenter
 * reports success. A checkbox mirrors its state into isChecked, which register requires before
 * submitting.
 */
package com.bradelin.edu.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.IdentifyCodeModel;
import com.bradelin.edu.ui.bean.RegistModel;
import com.bradelin.edu.ui.callback.IRegistView;
import com.bradelin.edu.ui.presenter.RegistPresenter;
import com.bradelin.edu.utils.HsSendVerifyCodeButtonNoBg;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.zhibo.StringUtil;

public class NewRegisterActivity extends BaseActivity implements HsSendVerifyCodeButtonNoBg.OnVerifyClickListener, IRegistView,
        CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.cb_check)
    CheckBox cb_check;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_promote)
    EditText et_promote;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.btn_send)
    HsSendVerifyCodeButtonNoBg btn_send;
    @BindView(R.id.iv_cipherText)
    ImageButton  iv_cipherText;
    /**
     * Created in onCreateNew; every request path through onVerify and register relies on it being
     * set by then.
     */
    private RegistPresenter       mRegistPresenter;
    /**
     * Mirrors cb_check through onCheckedChanged; starts false so submission is refused until the
     * box is ticked at least once.
     */
    private boolean isChecked = false;
    /**
     * True while the password is masked; onViewClicked flips it together with the transformation
     * and the eye icon so the three stay in step.
     */
    private boolean isVisible = true;


    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        mRegistPresenter = new RegistPresenter(this);
        mRegistPresenter.setRegistView(this);
        // Requested at creation, but both identify-code callbacks are empty, so the result is
        // currently discarded.
        mRegistPresenter.getIdentifyCode();
    }

    @Override
    public void getInitData() {
        // Registered here rather than in onCreateNew; until this runs, taps on the send button and
        // checkbox changes are not seen.
        btn_send.setOnVerifyClickListener(this);
        cb_check.setOnCheckedChangeListener(this);
    }

    @Override
    public void onVerify() {
        String phone = et_phone.getText().toString().trim();
        // While the countdown from a previous successful send is running, further taps do nothing.
        if(btn_send.getIsStart()){
            return;
        }
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.showToastShort(R.string.please_input_your_phone);
            return;
        }
        LogUtils.w("成功发送验证码");
        // The phone is trimmed here, so "  138 " is sent as "138"; register below uses the
        // untrimmed text.
        mRegistPresenter.getSmsCode(phone, "2");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public void onGetIdentifyCodeSuccess(IdentifyCodeModel bean) {
    }

    @Override
    public void onGetIdentifyCodeFail(String errorMsg) {
    }

    @OnClick({R.id.tv_back, R.id.tv_software_lagel, R.id.tv_privacy_policy, R.id.btn_submit,
            R.id.ib_delete,R.id.ll_cipherText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Toggles between showing and masking the password: from masked (isVisible true) it
            // shows plain text and the open-eye icon, otherwise the reverse.
            case R.id.ll_cipherText:
                if (isVisible){
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isVisible=false;
                    iv_cipherText.setBackgroundResource(R.drawable.l03_eye_open);
                    // Resets the cursor to after the last character once the transformation has
                    // been swapped.
                    et_pwd.setSelection(et_pwd.length());
                }else{
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isVisible=true;
                    iv_cipherText.setBackgroundResource(R.drawable.l03_eye_close);
                    et_pwd.setSelection(et_pwd.length());
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_software_lagel:
                // The two legal links open the same activity and differ only in the "type" extra,
                // "0" here and "1" below.
                startActivity(new Intent(this, HsLagelDetailActivity.class).putExtra("type", "0"));
                break;
            case R.id.tv_privacy_policy:
                startActivity(new Intent(this, HsLagelDetailActivity.class).putExtra("type", "1"));
                break;
            case R.id.btn_submit:
                register();
                break;
            case R.id.ib_delete:
                et_phone.setText("");
                break;
            default:
                break;

        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: phone, password
     * length, code present, code numeric, agreement ticked; only then does it call the presenter.
     */
    private void register() {
        String phone = et_phone.getText().toString();
        String pwd = et_pwd.getText().toString();
        String code = et_code.getText().toString();
        String referrerNo = et_promote.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToastShort(R.string.please_input_you_phone_number);
            return;
        }
        // The accepted range is inclusive, so a length of 6 or 16 passes while 5 or 17 is
        // rejected.
        int length = StringUtils.getLength(pwd, true);
        if (6 > length || 16 < length) {
            ToastUtils.showToastShort(R.string.please_input_from_six_to_sixteen_psw);
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showToastShort(R.string.sms_code_not_empty);
            return;
        }
        if (!StringUtils.isNumber(code)) {
            ToastUtils.showToastShort(R.string.sms_code_format_error);
            return;
        }
        // This check uses a literal message instead of a string resource like the others.
        if (!isChecked) {
            ToastUtils.showToastShort("请勾选用户协议和隐私协议");
            return;
        }
        // referrerNo is passed even when empty, so the referrer field is optional.
        mRegistPresenter.getRegist(phone, pwd, code, referrerNo);
    }

    @Override
    public void onRegistSuccess(RegistModel regist) {
        ToastUtils.showToastShort(R.string.regist_success);
        // Finishing after opening the login screen keeps Back from returning to the completed
        // registration form.
        openActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void onGetSmsCodetSuccess(Object status) {
        ToastUtils.showToastShort(R.string.send_success);
        // The countdown starts only here, after the presenter reports the code was sent, which is
        // what later makes getIsStart block repeat taps.
        btn_send.startCountDownTimer();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        isChecked = checked;
    }



}
