/*
 * Links a phone number to a WeChat identity. It reads the openid and unionid passed in the
 * launching Intent, lets the user request an SMS code, then submits phone, code and both ids to
 * LoginPresenter. The presenter reports back through ILoginView callbacks, and this screen acts
 * only on the SMS-code and WeChat-login ones. A Handler drives a once-per-second countdown on the
 * send-code view, sharing the counter i and the isSend flag with the click handler. A successful
 * login saves the user data to global state and preferences, then opens NewMainActivity.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.AppData;
import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.base.BaseApplication;
import com.bradelin.edu.ui.bean.IdentifyCodeModel;
import com.bradelin.edu.ui.bean.LoginModel;
import com.bradelin.edu.ui.bean.WeChatTokenBean;
import com.bradelin.edu.ui.bean.WechatUserModel;
import com.bradelin.edu.ui.callback.ILoginView;
import com.bradelin.edu.ui.presenter.LoginPresenter;
import com.bradelin.edu.utils.NetworkUtils;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.zhibo.ClearEditText;

public class LoginBindPhoneActivity extends BaseActivity implements ILoginView {

    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.ll_right_image)
    LinearLayout llRightImage;
    @BindView(R.id.het_Phone)
    ClearEditText hetPhone;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    /**
     * Bound to het_code. It holds the SMS verification code that loginByWechat reads, not a
     * password.
     */
    @BindView(R.id.het_code)
    ClearEditText hetPsw;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    private LoginPresenter mLoginPresenter;
    private String openId;
    private String unionid;
    private String strPhone;
    /**
     * Seconds left in the send-code countdown. It is reset to 60 on each successful SMS request
     * and decremented once per handler tick.
     */
    private int i = 60;
    /**
     * True while a countdown runs. onViewClicked ignores send-code taps while it is set, and the
     * handler clears it when i reaches 0.
     */
    private boolean isSend = false;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message 1 shows the current i and schedules the next tick. Starting from i =
            // 60, the label reads (60), (59) … (1) on successive seconds, since the postfix i--
            // shows the value before it drops. The tick after (1) finds i == 0, shows the resend
            // text and stops rescheduling.
            if (msg.what == 1) {
                if (i == 0) {
                    tvSendCode.setText(R.string.resend);
                    isSend = false;
                } else {
                    tvSendCode.setText("(" + i-- + ")" + getString(R.string.sended));
                    sendCode();
                }
            }
        }
    };


    /**
     * Posts the next tick one second later. The chain ends only when i reaches 0 or onDestroy
     * clears the queue.
     */
    private void sendCode() {
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending tick so handleMessage cannot touch tvSendCode after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_login_bind_phone;
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.setLoginView(this);
        // Both ids are read once here and forwarded as they are when the register view is tapped.
        openId = getIntent().getStringExtra("openid");
        unionid = getIntent().getStringExtra("unionid");
        tvMainTitle.setText(R.string.add_you_phone);
    }

    @OnClick({R.id.ll_return, R.id.tv_register, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_send_code:
                // A tap while a countdown is running does nothing.
                if (isSend) {
                    return;
                } else {
                    getCode();
                }
                break;
            case R.id.tv_register:
                loginByWechat(openId, unionid);
                break;
            default:
                break;
        }
    }

    private void loginByWechat(String openId, String unionid) {
        String phone = hetPhone.getText().toString();
        String code = hetPsw.getText().toString();
        // Checks run in order, phone format first and then a non-empty code, so only the first
        // problem found is shown.
        if (!StringUtils.isPhone(phone)) {
            ToastUtils.showCenterToast(getString(R.string.please_input_your_phone));
        } else if (StringUtils.isEmpty(code)) {
            ToastUtils.showCenterToast(getString(R.string.please_enter_verification_code));
        } else {
            // The presenter receives unionid first and openId second, the reverse of this method's
            // parameter order.
            mLoginPresenter.loginByWechat(unionid, openId, phone, code);
        }
    }

    private void getCode() {
        strPhone = hetPhone.getText().toString();
        // Network availability is tested first. The phone is then only checked for being
        // non-empty, unlike the format check in loginByWechat.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToastShort(R.string.your_device_has_not_netword);
        } else if (StringUtils.isEmpty(strPhone)) {
            ToastUtils.showToastShort(R.string.please_input_you_phone_number);
        } else {
            mLoginPresenter.getSmsCode(strPhone, "1");
        }
    }

    @Override
    public void onGetIdentifyCodeSuccess(IdentifyCodeModel identifyCodeModel) {

    }

    @Override
    public void onGetIdentifyCodeFail(String errorMessage) {

    }

    @Override
    public void onGetSmsCodeSuccess(Object result) {
        // The countdown starts only once the request succeeds; a failure leaves isSend unchanged,
        // so the user can tap again at once. i is reset so each new countdown begins from 60.
        ToastUtils.showToastShort(R.string.send_success);
        handler.sendEmptyMessage(1);
        isSend = true;
        i = 60;
    }

    @Override
    public void onGetSmsCodeFail(String errorMessage) {
        ToastUtils.showToastShort(errorMessage);
    }

    @Override
    public void onLoginByPswSuccess(LoginModel loginModel) {

    }

    @Override
    public void onLoginByPswFail(String errorMessage) {

    }

    @Override
    public void onLoginBySmsSuccess(LoginModel loginModel) {

    }

    @Override
    public void onLoginBySmsFail(String errorMessage) {

    }

    @Override
    public void onLoginByWechatSuccess(LoginModel loginModel) {
        // Global user state is set from the model before the checks below decide whether the login
        // counts as successful.
        BaseApplication.setmUserBean(loginModel);
        AppData.getInstance().setLoginModel(loginModel);
        // Only a non-null model with info counts as a login. Each field is written to preferences
        // as a string, with non-string values converted via String.valueOf.
        if (loginModel != null && loginModel.getInfo() != null) {
            PrefUtils.setString("ID", String.valueOf(loginModel.getInfo().getId()));
            PrefUtils.setString("NICKNAME", loginModel.getInfo().getNickname());
            PrefUtils.setString("PHONE", loginModel.getInfo().getPhone());
            PrefUtils.setString("HEADING", String.valueOf(loginModel.getInfo().getHeadimg()));
            PrefUtils.setString("SEX", String.valueOf(loginModel.getInfo().getSex()));
            PrefUtils.setString("COUNTRY", String.valueOf(loginModel.getInfo().getCountry()));
            PrefUtils.setString("IDCARD_TYPE", String.valueOf(loginModel.getInfo().getIdcard_type()));
            PrefUtils.setString("IDCARD_STATUS", String.valueOf(loginModel.getInfo().getIdcard_status()));
            PrefUtils.setString("IDCARD", loginModel.getInfo().getIdcard());
            PrefUtils.setString("TURNAME", loginModel.getInfo().getTurename());
            PrefUtils.setString("STATUS", String.valueOf(loginModel.getInfo().getStatus()));
            PrefUtils.setString("CREATE_TIME", String.valueOf(loginModel.getInfo().getCreate_time()));
            PrefUtils.setString("UPDATE_TIME", String.valueOf(loginModel.getInfo().getUpdate_time()));
            PrefUtils.setString("TOKEN", loginModel.getInfo().getToken());
            PrefUtils.setString("TOKEN", loginModel.getInfo().getToken());
            PrefUtils.setString("VIP", String.valueOf(loginModel.getInfo().getVip()));
            PrefUtils.setString("WECHAT_BING", loginModel.getInfo().getBinding_wx());
            PrefUtils.setString("INVITE_CODE", loginModel.getInfo().getInvit());
            // finish removes this screen, so going back from NewMainActivity does not return here.
            openActivity(NewMainActivity.class);
            finish();
        } else {
            ToastUtils.showToastShort(R.string.login_fail);
        }
    }

    @Override
    public void onLoginByWechatFail(String errorMessage) {
        ToastUtils.showToastShort(errorMessage);
    }

    @Override
    public void onGetWechatTokenSuccess(WeChatTokenBean wechatTokenModel) {

    }

    @Override
    public void onGetWechatTokenFail(String errorMessage) {

    }

    @Override
    public void onGetWechatUserSuccess(WechatUserModel wechatUserModel) {

    }

    @Override
    public void onGetWechatUserFail(String errorMessage) {

    }

    @Override
    public void onGetBindIdentifyCodeSuccess(IdentifyCodeModel identifyCodeModel) {

    }

    @Override
    public void onGetBindIdentifyCodeFail(String errorMessage) {

    }
}
