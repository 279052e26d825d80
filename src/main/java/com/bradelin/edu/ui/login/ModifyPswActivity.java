/*
 * First step of a password reset. It asks the presenter to send an SMS code to the entered phone,
 * then checks that code. When the check succeeds, it opens SetNewPwdActivity with the phone and
 * the returned uid and finishes. The send button's count-down starts only after the presenter
 * reports that the code was sent, and while it runs, taps on the button are ignored.
 */
package com.bradelin.edu.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.CheckCodeBean;
import com.bradelin.edu.ui.callback.IModifyPswView;
import com.bradelin.edu.ui.presenter.ModifyPswPresenter;
import com.bradelin.edu.utils.HsSendVerifyCodeButtonNoBg;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.zhibo.StringUtil;

public class ModifyPswActivity extends BaseActivity implements IModifyPswView, HsSendVerifyCodeButtonNoBg.OnVerifyClickListener {


    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_send)
    HsSendVerifyCodeButtonNoBg btn_send;
    private ModifyPswPresenter mModifyPswPresenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_psw;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        mModifyPswPresenter = new ModifyPswPresenter(this);
        mModifyPswPresenter.setRegistView(this);
    }

    @Override
    public void getInitData() {
        // Taps on the send button reach onVerify only after this listener is set.
        btn_send.setOnVerifyClickListener(this);
    }

    @Override
    public void onVerify() {
        String phone = et_phone.getText().toString().trim();
        // Ignores taps while the count-down is running, so a new code cannot be requested until it
        // ends.
        if(btn_send.getIsStart()){
            return;
        }
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.showToastShort(R.string.please_input_your_phone);
            return;
        }else {
            LogUtils.w("成功发送验证码");
            mModifyPswPresenter.getSmsCode(phone, "3");
        }
    }

    @Override
    public void onModifyPswSuccess(Object object) {

    }

    @Override
    public void onGetSmsCodetSuccess(Object object) {
        ToastUtils.showToastShort(R.string.send_success);
        // The count-down starts only after a successful send, so a failed send can be retried at
        // once.
        btn_send.startCountDownTimer();
    }

    @Override
    public void changePwdSuccess(Object object) {

    }

    @Override
    public void changePwdFail(Object object) {

    }

    @Override
    public void checkCodeSuccess(CheckCodeBean object) {
        LogUtils.w("object:" + object);
        // The phone is read again from the input here and passed on with the uid from the check
        // result.
        String uid = object.getUid();
        String phone = et_phone.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("uid", uid);
        openActivity(SetNewPwdActivity.class, bundle);
        // Finishing means pressing back from the new password screen skips this step.
        finish();
    }

    @Override
    public void checkCodeFail(Object object) {
        LogUtils.w("object:" + object);
    }


    @OnClick({R.id.btn_submit,R.id.ll_back,R.id.ib_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ib_delete:
                et_phone.setText("");
                break;
            case R.id.btn_submit:
                String phone = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                // Both values are trimmed and must be non-empty. No length check is made here,
                // unlike on the login screen.
                if (StringUtil.isEmpty(phone)) {
                    ToastUtils.showToastShort(R.string.please_input_you_phone_number);
                    return;
                }
                if (StringUtil.isEmpty(code)) {
                    ToastUtils.showToastShort(R.string.please_input_your_sms);
                    return;
                }
                mModifyPswPresenter.checkCode(phone, code);

                break;
        }
    }


}
