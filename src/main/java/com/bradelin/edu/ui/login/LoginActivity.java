/*
 * Login screen that signs a user in by phone and password or through WeChat, and links to the
 * password reset, registration and SMS code login screens. onCreateNew registers for EventBus
 * events and wires a LoginPresenter whose results come back through the ILoginView callbacks here.
 * For WeChat, the button sends an authorization request; the returned code arrives as a
 * "WECHAT_LOGIN_SUCCESS" event, which fetches a token and then looks the user up by unionid. Each
 * successful login stores the LoginModel on BaseApplication and AppData, copies the profile into
 * PrefUtils keys, opens NewMainActivity and finishes. An unknown WeChat user is sent to
 * LoginBindPhoneActivity instead.
 */
package com.bradelin.edu.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
 * Description:登录页面
 */
public class LoginActivity extends BaseActivity implements ILoginView {


    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.lin_lastLogin)
    LinearLayout lin_lastLogin;
    @BindView(R.id.btn_login_submit)
    Button btnLoginSubmit;
    @BindView(R.id.tv_go_to_modify_psw)
    TextView tvGoToModifyPsw;
    @BindView(R.id.tv_go_to_regist)
    TextView tvGoToRegist;
    @BindView(R.id.iv_cipherText)
    ImageButton iv_cipherText;
    /**
     * True while the password is masked; the first tap on the eye button reveals it and sets this
     * to false.
     */
    private boolean isVisible = true;
    private LoginPresenter mLoginPresenter;
    /**
     * Taken from the application in getInitData and used only by the WeChat button, so it is null
     * until getInitData has run.
     */
    private IWXAPI iwxapi;

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Registration lets onEventBusCallBack receive the WeChat authorization code; it is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mLoginPresenter = new LoginPresenter(this);
        // The presenter reports every request result back through this activity's callback
        // methods.
        mLoginPresenter.setLoginView(this);
    }

    @Override
    public void getInitData() {
        iwxapi = EduApplication.getInstance().getmWxApi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The last-login row is shown only when a non-empty "LAST_LOGIN" preference exists.
        // Checking it in onResume refreshes the row each time the user comes back to this screen.
        if (StringUtil.isNotEmpty(PrefUtils.getString("LAST_LOGIN",""))){
            lin_lastLogin.setVisibility(View.VISIBLE);
        }else {
            lin_lastLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoginByPswSuccess(LoginModel object) {
        // A response without info is treated as a failed login and shows login_fail. With info,
        // the model is published first, but the profile keys are written and the main screen
        // opened only when the phone is non-null; otherwise the screen stays open with no toast.
        if(object.getInfo()!=null){
            BaseApplication.setmUserBean(object);
            AppData.getInstance().setLoginModel(object);
            if(object!=null) {
                if (object.getInfo().getPhone()!=null) {
                    // String.valueOf stores non-string fields as text, and a null object would be
                    // saved as the text "null". String getters are stored as they are.
                    PrefUtils.setString("ID", String.valueOf(object.getInfo().getId()));
                    PrefUtils.setString("NICKNAME", object.getInfo().getNickname());
                    PrefUtils.setString("PHONE", object.getInfo().getPhone());
                    PrefUtils.setString("HEADING", String.valueOf(object.getInfo().getHeadimg()));
                    PrefUtils.setString("SEX", String.valueOf(object.getInfo().getSex()));
                    PrefUtils.setString("COUNTRY", String.valueOf(object.getInfo().getCountry()));
                    PrefUtils.setString("IDCARD_TYPE", String.valueOf(object.getInfo().getIdcard_type()));
                    PrefUtils.setString("IDCARD_STATUS", String.valueOf(object.getInfo().getIdcard_status()));

                    PrefUtils.setString("IDCARD", object.getInfo().getIdcard());
                    PrefUtils.setString("TURNAME", object.getInfo().getTurename());
                    PrefUtils.setString("STATUS", String.valueOf(object.getInfo().getStatus()));
                    PrefUtils.setString("CREATE_TIME", String.valueOf(object.getInfo().getCreate_time()));
                    PrefUtils.setString("UPDATE_TIME", String.valueOf(object.getInfo().getUpdate_time()));
                    PrefUtils.setString("TOKEN", object.getInfo().getToken());
                    PrefUtils.setString("VIP", String.valueOf(object.getInfo().getVip()));
                    openActivity(NewMainActivity.class);
                    // Finishing removes the login screen from the back stack, so pressing back
                    // from the main screen does not return here.
                    finish();
            }

            }
        }else{
            ToastUtils.showToastShort(R.string.login_fail);
        }
    }

    @Override
    public void onLoginByPswFail(String msg) {
        ToastUtils.showToastShort(msg);
    }

    @Override
    public void onLoginBySmsSuccess(LoginModel object) {
        BaseApplication.setmUserBean(object);
        AppData.getInstance().setLoginModel(object);
        if(object!=null&&object.getInfo()!=null) {
            PrefUtils.setString("ID", String.valueOf(object.getInfo().getId()));
            PrefUtils.setString("NICKNAME", object.getInfo().getNickname());
            PrefUtils.setString("PHONE", object.getInfo().getPhone());
            PrefUtils.setString("HEADING", String.valueOf(object.getInfo().getHeadimg()));
            PrefUtils.setString("SEX", String.valueOf(object.getInfo().getSex()));
            PrefUtils.setString("COUNTRY", String.valueOf(object.getInfo().getCountry()));

            PrefUtils.setString("IDCARD_TYPE", String.valueOf(object.getInfo().getIdcard_type()));
            PrefUtils.setString("IDCARD_STATUS", String.valueOf(object.getInfo().getIdcard_status()));

            PrefUtils.setString("IDCARD", object.getInfo().getIdcard());
            PrefUtils.setString("TURNAME", object.getInfo().getTurename());
            PrefUtils.setString("STATUS", String.valueOf(object.getInfo().getStatus()));
            PrefUtils.setString("CREATE_TIME", String.valueOf(object.getInfo().getCreate_time()));
            PrefUtils.setString("UPDATE_TIME", String.valueOf(object.getInfo().getUpdate_time()));
            PrefUtils.setString("TOKEN", object.getInfo().getToken());
            PrefUtils.setString("TOKEN", object.getInfo().getToken());
            PrefUtils.setString("VIP", String.valueOf(object.getInfo().getVip()));
            openActivity(NewMainActivity.class);
            finish();
        }else{
            ToastUtils.showToastShort(R.string.login_fail);
        }
    }

    @Override
    public void onLoginByWechatSuccess(LoginModel object) {

    }

    /**
     * Kept from the token response so they can be forwarded to LoginBindPhoneActivity when the
     * WeChat account has no user.
     */
    private String openid;//微信返回openID
    private String unionid;//微信返回unionid


    @Override
    public void onGetWechatTokenSuccess(WeChatTokenBean object) {
        // The user lookup runs only when the response carries a non-empty unionid; otherwise the
        // WeChat flow stops silently.
        if (object != null && StringUtils.isNotEmpty(object.getUnionid(), true)) {
            mLoginPresenter.getWechatUser(object.getUnionid());
            openid = object.getOpenid();
            unionid = object.getUnionid();
        }
    }

    @Override
    public void onGetWechatUserSuccess(WechatUserModel object) {
        if (object != null && object.getData() != null) {
            LogUtils.w("object.getData().isIs_exist():" + object.getData().isIs_exist());
            if (object.getData().isIs_exist()) {
                LoginModel loginModel = new LoginModel();
                loginModel.setInfo(object.getData().getInfo());
                BaseApplication.setmUserBean(loginModel);
                AppData.getInstance().setLoginModel(loginModel);
                if(loginModel.getInfo()!=null) {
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
                    PrefUtils.setString("VIP", String.valueOf(loginModel.getInfo().getVip()));
                    PrefUtils.setString("WECHAT_BING", loginModel.getInfo().getBinding_wx());
                    PrefUtils.setString("INVITE_CODE", loginModel.getInfo().getInvit());
                    openActivity(NewMainActivity.class);
                    finish();
                }else{
                    ToastUtils.showToastShort(R.string.login_fail);
                }
            } else {
                // This screen is not finished here, so leaving the bind screen returns to login.
                startActivity(new Intent(LoginActivity.this, LoginBindPhoneActivity.class)
                        .putExtra("openid", openid)
                        .putExtra("unionid", unionid));
            }
        } else {
            LogUtils.w("数据为空");
        }
    }

    @Override
    public void onGetWechatTokenFail(String msg) {

    }

    @Override
    public void onGetWechatUserFail(String msg) {

    }

    @Override
    public void onLoginByWechatFail(String msg) {

    }

    @Override
    public void onLoginBySmsFail(String msg) {
        ToastUtils.showToastShort(msg);
    }

    @Override
    public void onGetIdentifyCodeSuccess(IdentifyCodeModel object) {

    }

    @Override
    public void onGetIdentifyCodeFail(String msg) {

    }

    @Override
    public void onGetSmsCodeFail(String msg) {
        ToastUtils.showToastShort(msg);
    }

    @Override
    public void onGetSmsCodeSuccess(Object object) {

    }

    @Override
    public void onGetBindIdentifyCodeSuccess(IdentifyCodeModel object) {

    }

    @Override
    public void onGetBindIdentifyCodeFail(String msg) {

    }

    @OnClick({R.id.btn_login_submit, R.id.tv_go_to_modify_psw, R.id.tv_go_to_regist,R.id.iv_cipherText,
            R.id.ll_back,R.id.ib_weChatLogin,R.id.ib_delete,R.id.tv_codeLogin})
    public void onViewClicked(View view) {
        // One handler serves every id listed in @OnClick.
        switch (view.getId()) {
            case R.id.btn_login_submit:
                String phone = et_phone.getText().toString();
                String pwd = et_pwd.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showCenterToast(getString(R.string.please_input_your_phone));
                    return;
                }
                // Only a lower bound is applied: "1380013800" (10 chars) is rejected, while 11 or
                // more characters pass this check.
                if (phone.length() < 11) {
                    ToastUtils.showCenterToast(getString(R.string.please_input_your_phone_ensure));
                    return;
                }

                // Password length must fall in 6 to 16 inclusive. For example, 5 characters shows
                // the toast, and 16 passes.
                if (6 > StringUtils.getLength(pwd, true) || 16 < StringUtils.getLength(pwd, true)) {
                    ToastUtils.showCenterToast(R.string.please_input_from_six_to_sixteen_psw);
                    return;
                }
                mLoginPresenter.loginByPsw(phone, pwd,"1");
                break;
            case R.id.tv_go_to_modify_psw:
                openActivity(ModifyPswActivity.class);
                break;
            case R.id.tv_go_to_regist:
                openActivity(NewRegisterActivity.class);
                break;
            case R.id.tv_codeLogin:
                openActivity(CodeLoginActivity.class);//验证码登录
                break;
            case R.id.iv_cipherText:
                // Switches between plain and masked display and updates the eye icon to match.
                if (isVisible) {
                    //输入框值显示出来
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isVisible = false;
                    iv_cipherText.setBackgroundResource(R.drawable.l03_eye_open);
                    // Moves the cursor to the end of the text after the display mode changes.
                    et_pwd.setSelection(et_pwd.length());
                } else {
                    //输入框值隐藏起来
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isVisible = true;
                    iv_cipherText.setBackgroundResource(R.drawable.l03_eye_close);
                    et_pwd.setSelection(et_pwd.length());
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ib_weChatLogin:
                LogUtils.w("ib_weChatLogin");
                // Stops before sending a request that the WeChat client could not handle.
                if (!iwxapi.isWXAppInstalled()) {
                    ToastUtils.showToastShort("您还未安装微信客户端");
                    return;
                }
                // The authorization result does not return to this method; the code comes back
                // later through onEventBusCallBack.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                iwxapi.sendReq(req);
                break;
            case R.id.ib_delete:
                et_phone.setText("");
                break;
            default:
                break;

        }
    }


    /**
     * Runs on the main thread, so the presenter call and any UI updates it triggers start from
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(EventBusBean event) {
        LogUtils.w("event:" + event.getType());
        if (event != null) {
            switch (event.getType()) {
                case "WECHAT_LOGIN_SUCCESS":
                    // The event object must be the String authorization code; any other type would
                    // throw ClassCastException here.
                    String code = (String) event.getObj();
                    mLoginPresenter.getWechatToken(code);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
