/*
 * Runs a login screen with two input modes, password and SMS code, plus WeChat authorization. The
 * activity reads and checks the input and passes requests to a LoginPresenter, which reports back
 * through the ILoginView callbacks below. Each successful path stores the user info in
 * BaseApplication, AppData and PrefUtils under the same keys, then opens NewMainActivity and
 * closes itself. WeChat login is a chain: the button sends an auth request, an EventBus event
 * brings back a code for getWechatToken, the token callback asks for the user by unionid, and the
 * user callback either logs in or opens the phone-binding screen. A Handler drives a 60-second
 * resend countdown after each SMS code is sent.
 */
package com.bradelin.edu.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.NetworkUtils;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:---新登陆页面
 *
 */
public class NewLoginActivity extends BaseActivity implements ILoginView {
    /**
     * The SMS code text is read on every submit, but it is checked and sent only when loginType is
     * "1".
     */
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    //手机号
    @BindView(R.id.et_phone)
    EditText etPhone;
    //密码
    @BindView(R.id.et_password)
    EditText etPassword;
    //验证码登录
    @BindView(R.id.rb_codeLogin)
    RadioButton rb_codeLogin;
    //密码登录
    @BindView(R.id.rb_pwdLogin)
    RadioButton rb_pwdLogin;
    //密码是否可见
    @BindView(R.id.iv_cipherText)
    ImageView iv_cipherText;
    //验证码线
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.rl_input_psw)
    RelativeLayout rl_input_psw;
    //获取验证码
    @BindView(R.id.tv_get_sms_code)
    TextView tvGetSmsCode;
    @BindView(R.id.btn_login_submit)
    Button btnLoginSubmit;
    @BindView(R.id.ib_weChatLogin)
    ImageButton ib_weChatLogin;

    @BindView(R.id.lin_code)
    LinearLayout lin_code;
    @BindView(R.id.viewPhone)
    View viewPhone;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ll_psw_show_hint)
    LinearLayout llPswShowHint;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_go_to_modify_psw)
    TextView tvGoToModifyPsw;
    //为true时密码处于隐藏状态
    private boolean isVisible = true;
    private LoginPresenter mLoginPresenter;
    /**
     * Seconds left before a new code may be requested. It is reset to 60 on each successful send
     * and lowered by one on each handler tick.
     */
    private int countdown = 60;
    /**
     * True from a successful send until the countdown reaches zero. While it is true, taps on
     * tv_get_sms_code do nothing.
     */
    private boolean isSend = false;
    private String strPhone;
    private String strPassword;
    private String strCode;
    private IWXAPI iwxapi;
    /**
     * Set only by passwordLogin and codeLogin, and handed to login on submit to choose which
     * checks and which presenter call run.
     */
    private String loginType = "0";//0代表密码登录,1代表验证码登录


    @Override
    public int getContentViewId() {
        return R.layout.activity_login_new;
    }

    @Override
    public void getInitData() {

    }

    /**
     * The EventBus registration here pairs with the unregister in onDestroy. It is what lets the
     * WECHAT_LOGIN_SUCCESS event reach onEventBusCallBack.
     */
    @Override
    public void onCreateNew(Bundle savedInstanceState) {

        setShowTitleBar(false);
        EventBus.getDefault().register(this);
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.setLoginView(this);
        mLoginPresenter.getIdentifyCode();
        iwxapi = EduApplication.getInstance().getmWxApi();
        //初始化登陆方式-密码登录
        passwordLogin();
        //设置radioGroup监听事件
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching the radio buttons only swaps the layout and loginType. The
                // passwordLogin call just above sets the starting state, because no check change
                // fires on creation.
                switch (checkedId) {
                    case R.id.rb_codeLogin://验证码登陆
                        LogUtils.w("验证码登录");
                        codeLogin();
                        break;
                    case R.id.rb_pwdLogin://密码登录
                        LogUtils.w("密码登录");
                        passwordLogin();
                        break;
                }
            }
        });
    }

    /**
     * 密码登陆的布局view
     */
    private void passwordLogin() {
        // Mode "0" makes login check the password length and call loginByPsw. The code row, the
        // get-code button and its divider are hidden.
        loginType = "0";
        rb_pwdLogin.setTextColor(getResources().getColor(R.color.color333333));
        rb_codeLogin.setTextColor(getResources().getColor(R.color.color_999999));
        lin_code.setVisibility(View.GONE);
        tvGetSmsCode.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        viewPhone.setVisibility(View.VISIBLE);
        rl_input_psw.setVisibility(View.VISIBLE);
    }

    /**
     * 验证码登陆的布局view
     */
    private void codeLogin() {
        // Mode "1" makes login check the SMS code and call loginBySmS. The password row and the
        // phone divider are hidden.
        loginType = "1";
        lin_code.setVisibility(View.VISIBLE);
        tvGetSmsCode.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        rl_input_psw.setVisibility(View.GONE);
        viewPhone.setVisibility(View.GONE);
        rb_pwdLogin.setTextColor(getResources().getColor(R.color.color_999999));
        rb_codeLogin.setTextColor(getResources().getColor(R.color.color333333));


    }

    @Override
    public void onLoginByPswSuccess(LoginModel model) {
        // Only a non-null info is saved. Navigation also needs a non-null phone: with info but no
        // phone, the model reaches BaseApplication and AppData, but nothing is written to
        // PrefUtils and the screen stays open.
        if (model.getInfo() != null) {
            //保存返回的User数据
            BaseApplication.setmUserBean(model);
            AppData.getInstance().setLoginModel(model);
            if (model != null && model.getInfo().getPhone() != null) {
                // 登陆成功,将数据保存起来
                PrefUtils.setString("ID", String.valueOf(model.getInfo().getId()));
                PrefUtils.setString("NICKNAME", model.getInfo().getNickname());
                PrefUtils.setString("PHONE", model.getInfo().getPhone());
                PrefUtils.setString("HEADING", String.valueOf(model.getInfo().getHeadimg()));
                PrefUtils.setString("SEX", String.valueOf(model.getInfo().getSex()));
                PrefUtils.setString("COUNTRY", String.valueOf(model.getInfo().getCountry()));
                PrefUtils.setString("IDCARD_TYPE", String.valueOf(model.getInfo().getIdcard_type()));
                PrefUtils.setString("IDCARD_STATUS", String.valueOf(model.getInfo().getIdcard_status()));
                PrefUtils.setString("IDCARD", model.getInfo().getIdcard());
                PrefUtils.setString("TURNAME", model.getInfo().getTurename());
                PrefUtils.setString("STATUS", String.valueOf(model.getInfo().getStatus()));
                PrefUtils.setString("CREATE_TIME", String.valueOf(model.getInfo().getCreate_time()));
                PrefUtils.setString("UPDATE_TIME", String.valueOf(model.getInfo().getUpdate_time()));
                PrefUtils.setString("TOKEN", model.getInfo().getToken());

                //保存vip数据
                PrefUtils.setString("VIP", String.valueOf(model.getInfo().getVip()));
                PrefUtils.setString("WECHAT_BING", model.getInfo().getBinding_wx());
                PrefUtils.setString("INVITE_CODE", model.getInfo().getInvit());


                // finish closes the login screen once the main screen has been opened.
                openActivity(NewMainActivity.class);
                finish();
            }
        } else {
            ToastUtils.showToastShort(R.string.login_fail);
        }

    }

    @Override
    public void onLoginByPswFail(String msg) {
        //密码登录失败
        ToastUtils.showToastShort(msg);

    }

    /**
     * The model is handed to BaseApplication and AppData before the null check. Prefs are written
     * and the main screen is opened only when info is non-null; unlike the password path, no phone
     * is required.
     */
    @Override
    public void onLoginBySmsSuccess(LoginModel model) {
        //验证码登录成功
        //保存返回的User数据
        BaseApplication.setmUserBean(model);
        AppData.getInstance().setLoginModel(model);
        if (model != null && model.getInfo() != null) {
            // 登陆成功,将数据保存起来
            PrefUtils.setString("ID", String.valueOf(model.getInfo().getId()));
            PrefUtils.setString("NICKNAME", model.getInfo().getNickname());
            PrefUtils.setString("PHONE", model.getInfo().getPhone());
            PrefUtils.setString("HEADING", String.valueOf(model.getInfo().getHeadimg()));
            PrefUtils.setString("SEX", String.valueOf(model.getInfo().getSex()));
            PrefUtils.setString("COUNTRY", String.valueOf(model.getInfo().getCountry()));
            PrefUtils.setString("IDCARD_TYPE", String.valueOf(model.getInfo().getIdcard_type()));
            PrefUtils.setString("IDCARD_STATUS", String.valueOf(model.getInfo().getIdcard_status()));
            PrefUtils.setString("IDCARD", model.getInfo().getIdcard());
            PrefUtils.setString("TURNAME", model.getInfo().getTurename());
            PrefUtils.setString("STATUS", String.valueOf(model.getInfo().getStatus()));
            PrefUtils.setString("CREATE_TIME", String.valueOf(model.getInfo().getCreate_time()));
            PrefUtils.setString("UPDATE_TIME", String.valueOf(model.getInfo().getUpdate_time()));
            PrefUtils.setString("TOKEN", model.getInfo().getToken());
            PrefUtils.setString("TOKEN", model.getInfo().getToken());
            //保存vip数据
            PrefUtils.setString("VIP", String.valueOf(model.getInfo().getVip()));
            PrefUtils.setString("WECHAT_BING", model.getInfo().getBinding_wx());
            PrefUtils.setString("INVITE_CODE", model.getInfo().getInvit());
            openActivity(NewMainActivity.class);
            finish();
        } else {
            ToastUtils.showToastShort(R.string.login_fail);
        }

    }

    @Override
    public void onLoginBySmsFail(String msg) {
        //验证码登录失败
        ToastUtils.showToastShort(msg);

    }

    @Override
    public void onLoginByWechatSuccess(LoginModel model) {
        //微信登陆
    }


    @Override
    public void onLoginByWechatFail(String msg) {

    }

    @Override
    public void onGetSmsCodeSuccess(Object data) {
        //发送验证码成功
        ToastUtils.showToastShort(R.string.send_success);
        // The first message is handled on a later pass of the main looper, so it already sees
        // countdown reset to 60 below. Trace: ticks show 60, 59, … 1, one second apart; the next
        // tick finds 0, shows the resend text and clears isSend.
        handler.sendEmptyMessage(1);
        isSend = true;
        countdown = 60;

    }

    @Override
    public void onGetSmsCodeFail(String msg) {
        //发送验证码失败
        ToastUtils.showToastShort(msg);

    }

    /**
     * Saved from the token callback so the user callback can pass both to LoginBindPhoneActivity
     * when no account exists.
     */
    private String openid, unionid;

    @Override
    public void onGetWechatTokenSuccess(WeChatTokenBean bean) {
        // The chain continues only when the bean and its unionid pass StringUtils.isNotEmpty;
        // otherwise WeChat login stops silently here.
        if (bean != null && StringUtils.isNotEmpty(bean.getUnionid(), true)) {
            mLoginPresenter.getWechatUser(bean.getUnionid());
            openid = bean.getOpenid();
            unionid = bean.getUnionid();
        }
    }


    @Override
    public void onGetWechatTokenFail(String msg) {

    }

    @Override
    public void onGetWechatUserSuccess(WechatUserModel model) {
        if (model != null) {
            if (model.getM() != null) {
                // For an existing user, the returned info is wrapped in a new LoginModel and goes
                // through the same save-and-navigate steps as the other paths. Otherwise the bind
                // screen is opened and this screen stays in the back stack.
                if (model.getData().isIs_exist()) {
                    //用户存在
                    LoginModel model1 = new LoginModel();
                    model1.setInfo(model.getData().getInfo());
                    BaseApplication.setmUserBean(model1);
                    AppData.getInstance().setLoginModel(model1);
                    if (model1.getInfo() != null) {
                        // 登陆成功,将数据保存起来
                        PrefUtils.setString("ID", String.valueOf(model1.getInfo().getId()));
                        PrefUtils.setString("NICKNAME", model1.getInfo().getNickname());
                        PrefUtils.setString("PHONE", model1.getInfo().getPhone());
                        PrefUtils.setString("HEADING", String.valueOf(model1.getInfo().getHeadimg()));
                        PrefUtils.setString("SEX", String.valueOf(model1.getInfo().getSex()));
                        PrefUtils.setString("COUNTRY", String.valueOf(model1.getInfo().getCountry()));
                        PrefUtils.setString("IDCARD_TYPE", String.valueOf(model1.getInfo().getIdcard_type()));
                        PrefUtils.setString("IDCARD_STATUS", String.valueOf(model1.getInfo().getIdcard_status()));
                        PrefUtils.setString("IDCARD", model1.getInfo().getIdcard());
                        PrefUtils.setString("TURNAME", model1.getInfo().getTurename());
                        PrefUtils.setString("STATUS", String.valueOf(model1.getInfo().getStatus()));
                        PrefUtils.setString("CREATE_TIME", String.valueOf(model1.getInfo().getCreate_time()));
                        PrefUtils.setString("UPDATE_TIME", String.valueOf(model1.getInfo().getUpdate_time()));
                        PrefUtils.setString("TOKEN", model1.getInfo().getToken());
                        //保存vip数据
                        PrefUtils.setString("VIP", String.valueOf(model1.getInfo().getVip()));
                        PrefUtils.setString("WECHAT_BING", model1.getInfo().getBinding_wx());
                        PrefUtils.setString("INVITE_CODE", model1.getInfo().getInvit());
                        openActivity(NewMainActivity.class);
                        finish();
                    } else {
                        ToastUtils.showToastShort(R.string.login_fail);
                    }

                } else {
                    //用户不存在-去绑定/注册
                    startActivity(new Intent(this, LoginBindPhoneActivity.class).putExtra("openid", openid).putExtra("unionid", unionid));

                }
            }
        }

    }

    @Override
    public void onGetWechatUserFail(String msg) {
        //获取微信用户失败

    }

    @Override
    public void onGetIdentifyCodeSuccess(IdentifyCodeModel model) {


    }

    @Override
    public void onGetIdentifyCodeFail(String msg) {


    }

    @Override
    public void onGetBindIdentifyCodeSuccess(IdentifyCodeModel model) {
        //获取绑定手机的验证码
    }

    @Override
    public void onGetBindIdentifyCodeFail(String msg) {

    }


    /**
     * The numeric id in the list has no case of its own, so it falls to default. Default opens
     * HsLagelDetailActivity with type "0", while tv_privacy_policy opens it with type "1".
     */
    @OnClick({R.id.ll_return, R.id.btn_login_submit, R.id.tv_get_sms_code, R.id.tv_go_to_modify_psw,
            R.id.ll_psw_show_hint, R.id.ib_weChatLogin, 2131297725, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_psw_show_hint:
                // isVisible true means the password is masked, so the first tap reveals it. After
                // either switch the cursor is moved back to the end of the text.
                if (isVisible) {//显示密码
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isVisible = false;
                    iv_cipherText.setBackgroundResource(R.drawable.l03_eye_open);
                    etPassword.setSelection(etPassword.length());
                } else {//隐藏密码
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isVisible = true;
                    iv_cipherText.setBackgroundResource(R.drawable.l03_eye_close);

                    etPassword.setSelection(etPassword.length());
                }
                break;
            case R.id.tv_get_sms_code://获取验证码
                // Requests made while a countdown is running are dropped; isSend is set only after
                // a successful send.
                if (!isSend) {
                    getCode();
                }
                break;
            case R.id.btn_login_submit:
                login(loginType);
                break;
            case R.id.tv_go_to_modify_psw:
                openActivity(ModifyPswActivity.class);
                break;
            case R.id.tv_privacy_policy:
                startActivity(new Intent(this, HsLagelDetailActivity.class).putExtra("type", "1"));
                break;
            case R.id.ib_weChatLogin:
                // Stops before building a request when no WeChat client is installed. After an
                // auth request is sent, the code it yields is handled in onEventBusCallBack.
                if (!iwxapi.isWXAppInstalled()) {
                    ToastUtils.showToastShort("您还未安装微信客户端");
                    return;
                }
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                iwxapi.sendReq(req);

                break;
            default:
                startActivity(new Intent(this, HsLagelDetailActivity.class).putExtra("type", "0"));
        }
    }

    /**
     * 发送获取验证码请求
     **/
    private void getCode() {
        // Checks run in order: network first, then a non-empty phone. Only after both pass is the
        // SMS request sent with type "1". The countdown starts later, in onGetSmsCodeSuccess, not
        // here.
        strPhone = etPhone.getText().toString();
        strPassword = etPassword.getText().toString();

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToastShort(R.string.your_device_has_not_netword);
            return;
        }
        if (StringUtils.isEmpty(strPhone)) {
            ToastUtils.showToastShort(R.string.please_input_you_phone_number);
            return;
        }
        mLoginPresenter.getSmsCode(strPhone, "1");//短信验证码类型，1代表验证码登陆

    }


    /**
     * The network is checked before any field is read, and a phone number is required in both
     * modes. An unknown loginType passes these checks and sends nothing.
     */
    private void login(String loginType) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showCenterToast(R.string.your_device_has_not_netword);
            return;
        }
        strPhone = etPhone.getText().toString();
        strPassword = etPassword.getText().toString();
        strCode = etSmsCode.getText().toString();
        if (StringUtils.isEmpty(strPhone)) {
            ToastUtils.showCenterToast(R.string.please_input_you_phone_number);
            return;
        }
        if (StringUtils.equals("0", loginType)) {//密码登陆
            // The length is taken with StringUtils.getLength(strPassword, true) and must be
            // between 6 and 16 inclusive. For example, 5 characters are rejected and both 6 and 16
            // are accepted.
            if (6 > (StringUtils.getLength(strPassword, true)) || 16 < (StringUtils.getLength(strPassword, true))) {
                ToastUtils.showCenterToast(R.string.please_input_from_six_to_sixteen_psw);
                return;
            }
            mLoginPresenter.loginByPsw(strPhone, strPassword, "1");
        } else if (StringUtils.equals("1", loginType)) {//验证码登陆
            if (StringUtils.isEmpty(strCode)) {
                ToastUtils.showToastShort(R.string.sms_code_not_empty);
                return;
            }
            // An empty code and a non-numeric code get different messages, so the empty check has
            // to run first.
            if (!StringUtils.isNumber(strCode)) {
                ToastUtils.showToastShort(R.string.sms_code_format_error);
                return;
            }
            mLoginPresenter.loginBySmS(strPhone, strCode, "1");
        }
    }

    /**
     * A Handler made without a Looper uses the thread that creates the activity's fields, the main
     * thread, so handleMessage can update tvGetSmsCode directly. Message 1 is the only one it
     * handles.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (countdown == 0) {
                    tvGetSmsCode.setText(R.string.resend);
                    isSend = false;
                } else {
                    // The post-decrement shows the current value first and then lowers it. For
                    // example, "(60)" is shown and countdown becomes 59 for the next tick.
                    tvGetSmsCode.setText("(" + countdown-- + ")" + getString(R.string.sended));
                    sendCode();
                }
            }

        }
    };


    private void sendCode() {
        // Queues the next countdown tick one second later; each tick queues the next one until
        // countdown reaches zero.
        handler.sendEmptyMessageDelayed(1, 1000);

    }

    @Override
    protected void onDestroy() {
        // Removing pending messages first stops countdown ticks from reaching views of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread. Only the WECHAT_LOGIN_SUCCESS type is
     * handled, and its payload is cast to String as the auth code sent to getWechatToken.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(EventBusBean bean) {
        if (bean != null) {
            switch (bean.getType()) {
                case "WECHAT_LOGIN_SUCCESS":
                    String code = (String) bean.getObj();
                    /**
                     * 拿着这个code获取微信token
                     */
                    mLoginPresenter.getWechatToken(code);
                    break;
                default:
            }
        }
    }


}
