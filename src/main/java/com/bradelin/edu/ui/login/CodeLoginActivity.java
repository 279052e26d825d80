/*
 * Lets a user sign in with a phone number and SMS code, or through WeChat authorization, handing
 * each network step to LoginPresenter and getting the results back through the ILoginView
 * callbacks it implements. The SMS path runs onVerify to request a code, then the submit click to
 * log in, then onLoginBySmsSuccess. The WeChat path sends an auth request from the click handler;
 * the auth code returns as an EventBus event and is exchanged for a token, and the token's unionid
 * is used to look up the user, which either logs in or opens phone binding. openid and unionid are
 * kept between the token and user callbacks. On a successful login the profile goes into app-wide
 * state and preferences before the main screen opens.
 */
package com.bradelin.edu.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.AppData;
import com.bradelin.edu.EduApplication;
import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.base.BaseApplication;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.ui.LoginBindPhoneActivity;
import com.bradelin.edu.ui.NewMainActivity;
import com.bradelin.edu.ui.bean.IdentifyCodeModel;
import com.bradelin.edu.ui.bean.LoginModel;
import com.bradelin.edu.ui.bean.WeChatTokenBean;
import com.bradelin.edu.ui.bean.WechatUserModel;
import com.bradelin.edu.ui.callback.ILoginView;
import com.bradelin.edu.ui.presenter.LoginPresenter;
import com.bradelin.edu.utils.HsSendVerifyCodeButtonNoBg;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.zhibo.StringUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the listener for the send-code button and as the view the presenter reports to;
 * several ILoginView callbacks are empty, so those results cause no reaction on this screen.
 */
public class CodeLoginActivity extends BaseActivity implements HsSendVerifyCodeButtonNoBg.OnVerifyClickListener, ILoginView {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_send)
    HsSendVerifyCodeButtonNoBg btn_send;

    /**
     * Created in onCreateNew; every network request on this screen goes through it.
     */
    private LoginPresenter mLoginPresenter;

    /**
     * Shared WeChat API instance from the application, used to check that the client is installed
     * and to send the auth request.
     */
    private IWXAPI iwxapi;
    /**
     * Set in onGetWechatTokenSuccess so that, if no account matches, both ids can be passed to
     * LoginBindPhoneActivity.
     */
    private String openid;
    private String unionid;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.setLoginView(this);
        iwxapi = EduApplication.getInstance().getmWxApi();
        // Paired with the unregister in onDestroy; the WeChat auth code reaches this screen only
        // through this subscription, so without it the WeChat flow stops after authorization.
        EventBus.getDefault().register(this);

    }


    @Override
    public void getInitData() {
        // The button calls onVerify when tapped.
        btn_send.setOnVerifyClickListener(this);
    }

    @Override
    public void onVerify() {
        String phone = et_phone.getText().toString().trim();

        // While the countdown runs, taps are ignored, so a new code cannot be requested until it
        // ends.
        if (btn_send.getIsStart()) {
            return;
        }

        if (StringUtil.isEmpty(phone)) {
            ToastUtils.showToastShort(R.string.please_input_your_phone);
            return;
        }
        //发送网络请求
        LogUtils.w("成功发送验证码");
        // The countdown starts only in onGetSmsCodeSuccess, so after a failed request the button
        // stays free to retry.
        mLoginPresenter.getSmsCode(phone, "1");

    }


    @OnClick({R.id.btn_login_submit, R.id.ll_back, R.id.tv_pwdLogin, R.id.ib_weChatLogin, R.id.ib_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_submit:
                // Unlike onVerify, the phone is not trimmed here, so surrounding spaces count
                // toward the length check below.
                String account = et_phone.getText().toString();
                String smsCode = et_code.getText().toString();

                if (StringUtils.isEmpty(account)) {
                    ToastUtils.showCenterToast(getString(R.string.please_input_your_phone));
                    return;
                }

                // Only a minimum length is checked: a 10-character entry such as "1380013800" is
                // rejected, while 11 or more characters pass on.
                if (account.length() < 11) {
                    ToastUtils.showCenterToast(getString(R.string.please_input_your_phone_ensure));
                    return;
                }

                if (StringUtils.isEmpty(smsCode)) {
                    ToastUtils.showToastShort(R.string.sms_code_not_empty);
                    return;
                }

                // The code must also be numeric by StringUtils.isNumber before the login request
                // is sent.
                if (!StringUtils.isNumber(smsCode)) {
                    ToastUtils.showToastShort(R.string.sms_code_format_error);
                    return;
                }
                //登录
                mLoginPresenter.loginBySmS(account, smsCode, "1");
                break;
            case R.id.ll_back:
                finish();
                break;
            // Switching to password login just closes this screen, the same as the back control.
            case R.id.tv_pwdLogin:
                finish();
                break;
            case R.id.ib_weChatLogin:
                LogUtils.w("ib_weChatLogin");
                // Authorization needs the WeChat client; without it no request is sent.
                if (!iwxapi.isWXAppInstalled()) {
                    ToastUtils.showToastShort("您还未安装微信客户端");
                    return;
                }

                //向微信授权
                SendAuth.Req req = new SendAuth.Req();
                // Asks for user-profile scope; the fixed state string travels with the request.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                // sendReq returns no auth result to this method; the flow continues when a
                // WECHAT_LOGIN_SUCCESS event carrying the code reaches onEventBusCallBack.
                iwxapi.sendReq(req);

                break;
            case R.id.ib_delete:
                //清空输入框的登录账号
                et_phone.setText("");
                break;
        }
    }


    @Override
    public void onLoginBySmsSuccess(LoginModel loginModel) {
        BaseApplication.setmUserBean(loginModel);//登录
        AppData.getInstance().setLoginModel(loginModel);

        // Only a model with info counts as a login: each profile field is saved under a fixed key,
        // numbers through String.valueOf, then the main screen opens and this one finishes so Back
        // does not return to login.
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
            PrefUtils.setString("CREATE_TIME", String.valueOf(loginModel.getInfo().getCreate_time() ));
            PrefUtils.setString("UPDATE_TIME", String.valueOf(loginModel.getInfo().getUpdate_time() ));
            PrefUtils.setString("TOKEN", loginModel.getInfo().getToken());
            PrefUtils.setString("TOKEN",loginModel.getInfo().getToken());
            PrefUtils.setString("VIP",String.valueOf(loginModel.getInfo().getVip()));
            PrefUtils.setString("WECHAT_BING",loginModel.getInfo().getBinding_wx());
            PrefUtils.setString("INVITE_CODE",loginModel.getInfo().getInvit());
            openActivity(NewMainActivity.class);
            finish();
        } else {
            //登录失败
            ToastUtils.showToastShort(R.string.login_fail);
        }
    }

    @Override
    public void onLoginBySmsFail(String msg) {

    }

    @Override
    public void onLoginByPswSuccess(LoginModel loginModel) {

    }

    @Override
    public void onLoginByPswFail(String msg) {

    }

    @Override
    public void onGetSmsCodeSuccess(Object o) {
        // Starting the countdown only after the server accepts the request also makes onVerify
        // ignore taps until it ends.
        ToastUtils.showToastShort(R.string.send_success);
        btn_send.startCountDownTimer();
    }

    @Override
    public void onGetSmsCodeFail(String msg) {
        // The failure text from the presenter is shown as is.
        ToastUtils.showToastShort(msg);
    }

    @Override
    public void onGetIdentifyCodeSuccess(IdentifyCodeModel identifyCodeModel) {

    }

    @Override
    public void onGetIdentifyCodeFail(String msg) {

    }

    /**
     * Second WeChat step: only a token with a non-blank unionid goes on to the user lookup, and
     * its openid and unionid are kept for the binding screen.
     */
    @Override
    public void onGetWechatTokenSuccess(WeChatTokenBean weChatTokenBean) {
        //微信token获取成功
        if (weChatTokenBean != null && StringUtils.isNotEmpty(weChatTokenBean.getUnionid(), true)) {
            //根据unionid 获取用户信息
            //判断用户是否绑定，如果未绑定，提示去绑定
            mLoginPresenter.getWechatUser(weChatTokenBean.getUnionid());
            openid = weChatTokenBean.getOpenid();
            unionid = weChatTokenBean.getUnionid();
        }
    }

    @Override
    public void onGetWechatTokenFail(String msg) {

    }

    /**
     * Last WeChat step: if the unionid belongs to an existing account, its info is wrapped in a
     * new LoginModel and stored like an SMS login; otherwise openid and unionid are passed to
     * LoginBindPhoneActivity and this screen stays open.
     */
    @Override
    public void onGetWechatUserSuccess(WechatUserModel wechatUserModel) {
        //获取微信用户信息成功
        if (wechatUserModel != null && wechatUserModel.getM() != null) {
            if (wechatUserModel.getData().isIs_exist()) {

                //用户已经存在
                LoginModel loginModel = new LoginModel();
                loginModel.setInfo(wechatUserModel.getData().getInfo());

                BaseApplication.setmUserBean(loginModel);//登录
                AppData.getInstance().setLoginModel(loginModel);

                // Uses the same preference keys as onLoginBySmsSuccess; a field added to one list
                // needs adding to the other.
                if (loginModel.getInfo() != null) {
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
                    PrefUtils.setString("CREATE_TIME", String.valueOf(loginModel.getInfo().getCreate_time() ));
                    PrefUtils.setString("UPDATE_TIME", String.valueOf(loginModel.getInfo().getUpdate_time() ));
                    PrefUtils.setString("TOKEN", loginModel.getInfo().getToken());
                    PrefUtils.setString("VIP",String.valueOf(loginModel.getInfo().getVip()));
                    PrefUtils.setString("WECHAT_BING",loginModel.getInfo().getBinding_wx());
                    PrefUtils.setString("INVITE_CODE",loginModel.getInfo().getInvit());
                    openActivity(NewMainActivity.class);
                    finish();
                } else {
                    //登录失败
                    ToastUtils.showToastShort(R.string.login_fail);
                }
            } else {
                //用户不存在
                Intent intent = new Intent(CodeLoginActivity.this, LoginBindPhoneActivity.class);
                intent.putExtra("openid", openid);
                intent.putExtra("unionid", unionid);
                // This activity is not finished here, so returning from binding lands back on it.
                startActivity(intent);
            }
        }
    }

    @Override
    public void onGetWechatUserFail(String msg) {

    }

    @Override
    public void onLoginByWechatSuccess(LoginModel loginModel) {

    }

    @Override
    public void onLoginByWechatFail(String msg) {

    }

    @Override
    public void onGetBindIdentifyCodeSuccess(IdentifyCodeModel identifyCodeModel) {

    }

    @Override
    public void onGetBindIdentifyCodeFail(String msg) {

    }

    /**
     * Runs on the main thread so the presenter call and later view updates happen there. Only
     * WECHAT_LOGIN_SUCCESS is handled, and its obj must be the String auth code or the cast throws
     * ClassCastException; a null type throws NullPointerException in the switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(EventBusBean bean) {
        if (bean != null) {
            String type = bean.getType();
            Object obj = bean.getObj();
            switch (type) {
                case "WECHAT_LOGIN_SUCCESS":
                    String code = (String) obj;
                    //获取access token
                    mLoginPresenter.getWechatToken(code);

                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_code_login;
    }
}
