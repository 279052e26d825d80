/*
 * Takes phone and uid from the launching intent. When submit is tapped, it checks the new
 * password's length and its confirmation, then sends phone, password and uid to the presenter. On
 * success it shows a toast, opens the login screen and closes itself.
 */
package com.bradelin.edu.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.CheckCodeBean;
import com.bradelin.edu.ui.callback.IModifyPswView;
import com.bradelin.edu.ui.presenter.ModifyPswPresenter;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;

/**
 * 找回密码第二步:验证码校验通过后(extras phone、uid)设置新密码,成功后回到登录页
 */
public class SetNewPwdActivity extends BaseActivity implements IModifyPswView {

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;

    private String phone;
    private String uid;
    private ModifyPswPresenter mModifyPswPresenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_set_new_pwd;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.set_psw);
        // Missing extras leave phone or uid null, and they are passed on unchanged.
        phone = getIntent().getStringExtra("phone");
        uid = getIntent().getStringExtra("uid");
        mModifyPswPresenter = new ModifyPswPresenter(this);
        mModifyPswPresenter.setRegistView(this);
    }

    @Override
    public void getInitData() {

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        String pwd = etNewPwd.getText().toString();
        int length = StringUtils.getLength(pwd, true);
        // Bounds are inclusive on the length from StringUtils.getLength: 6 and 16 pass, while 5 or
        // 17 show the hint and stop.
        if (6 > length || 16 < length) {
            ToastUtils.showToastShort(R.string.please_input_from_six_to_sixteen_psw);
            return;
        }
        // Compared exactly as typed, without trimming, so a trailing space counts as a mismatch.
        if (!pwd.equals(etConfirmPwd.getText().toString())) {
            ToastUtils.showToastShort("两次输入的密码不一致");
            return;
        }
        //login/changePassword(phone, password, uid)
        mModifyPswPresenter.changePwd(phone, pwd, uid);
    }

    @Override
    public void changePwdSuccess(Object o) {
        ToastUtils.showToastShort("密码修改成功");
        openActivity(LoginActivity.class);
        // Finishing removes this screen, so pressing back from login does not return to the reset
        // form.
        finish();
    }

    @Override
    public void changePwdFail(Object o) {

    }

    @Override
    public void onGetSmsCodetSuccess(Object o) {

    }

    @Override
    public void onModifyPswSuccess(Object o) {

    }

    @Override
    public void checkCodeSuccess(CheckCodeBean checkCodeBean) {

    }

    @Override
    public void checkCodeFail(Object checkCodeBean) {

    }
}
