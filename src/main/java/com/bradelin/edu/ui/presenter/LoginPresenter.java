/*
 * Handles account login for the login screen: password login, SMS login, SMS code and image
 * captcha fetches, and WeChat sign-in. Requests through mRequestClient are wrapped in
 * ProgressSubscriber and report both success and e.getMessage() failures to ILoginView. The two
 * WeChat lookups bypass it and call OkHttp directly, parsing JSON bodies with Gson. Nothing here
 * chains the steps; the view decides what to call next from each callback, for example reading a
 * unionid before getWechatUser and loginByWechat.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.IdentifyCodeModel;
import com.bradelin.edu.ui.bean.LoginModel;
import com.bradelin.edu.ui.bean.WeChatTokenBean;
import com.bradelin.edu.ui.bean.WechatUserModel;
import com.bradelin.edu.ui.callback.ILoginView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LoginPresenter extends BasePresenter {

    /**
     * Set through setLoginView. Most callbacks check it for null at delivery time, so clearing it
     * stops forwarding.
     */
    private ILoginView mILoginView;

    public LoginPresenter(Context context) {
        super(context);
    }

    public void setLoginView(ILoginView view) {
        mILoginView = view;
    }


    /**
     * 通过密码登录
     *
     * @param account
     * @param password
     * @param code
     */
    public void loginByPsw(String account, String password, String code) {
        // Sends the account, password and captcha code together. The code is presumably the text
        // for the image from getIdentifyCode.
        mRequestClient
                .loginByPsw(account, password, code)
                .subscribe(new ProgressSubscriber<LoginModel>(mContext, true) {
                    @Override
                    public void onNext(LoginModel loginModel) {
                        if (mILoginView != null)
                            mILoginView.onLoginByPswSuccess(loginModel);
                    }

                    // Overridden in every RequestClient call in this class, so the view gets a
                    // dedicated failure callback for each.
                    @Override
                    public void onError(Throwable e) {
                        // ProgressSubscriber's default handling runs before the view is told,
                        // keeping its behaviour alongside the view's own handling.
                        super.onError(e);
                        if (mILoginView != null)
                            mILoginView.onLoginByPswFail(e.getMessage());
                    }
                });
    }


    /**
     * 通过短信验证码登录
     *
     * @param phone
     * @param smsCode
     * @param deviceId
     */
    public void loginBySmS(String phone, String smsCode, String deviceId) {
        // deviceId is sent with the phone number and code and is not interpreted here.
        mRequestClient
                .loginBySms(phone, smsCode, deviceId)
                .subscribe(new ProgressSubscriber<LoginModel>(mContext, true) {
                    @Override
                    public void onNext(LoginModel loginModel) {
                        if (mILoginView != null)
                            mILoginView.onLoginBySmsSuccess(loginModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mILoginView != null)
                            mILoginView.onLoginBySmsFail(e.getMessage());
                    }
                });
    }

    /**
     * 获取短信验证码
     *
     * @param phone
     * @param type
     */
    public void getSmsCode(String phone, String type) {
        // type is forwarded unchanged to choose the kind of SMS code. Success carries an untyped
        // result.
        mRequestClient
                .getSmsCode(phone, type)
                .subscribe(new ProgressSubscriber<Object>(mContext, true) {
                    @Override
                    public void onNext(Object o) {
                        if (mILoginView != null)
                            mILoginView.onGetSmsCodeSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mILoginView != null)
                            mILoginView.onGetSmsCodeFail(e.getMessage());
                    }
                });
    }


    /**
     * 获取验证码图片
     */
    public void getIdentifyCode() {
        // Shares the getIdentifyCode request with getBindIdentifyCode. Only the view callbacks
        // differ, so the screen knows which captcha was refreshed.
        mRequestClient
                .getIdentifyCode()
                .subscribe(new ProgressSubscriber<IdentifyCodeModel>(mContext, false) {
                    @Override
                    public void onNext(IdentifyCodeModel identifyCodeModel) {
                        if (mILoginView != null)
                            mILoginView.onGetIdentifyCodeSuccess(identifyCodeModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mILoginView != null)
                            mILoginView.onGetIdentifyCodeFail(e.getMessage());
                    }
                });
    }

    /**
     * 用OKhttp获取微信登录Token
     *
     * @param urlPath
     */
    public void getWechatToken(String urlPath) {
        // A fresh OkHttpClient is built for each call, with no interceptors or settings from
        // RequestClient. The caller supplies the complete URL.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(urlPath)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the request asynchronously, and OkHttp invokes both callbacks on a
        // background thread. The view has to switch to the main thread before touching UI in
        // onGetWechatToken callbacks.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (mILoginView != null)
                    mILoginView.onGetWechatTokenFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it, so it can only be
                // called once. onResponse also fires for non-2xx status codes, which are reported
                // as a failure without parsing the body.
                if (!response.isSuccessful()) {
                    // The body is closed unread, while message() still gives the status-line
                    // reason phrase, which may be empty.
                    response.close();
                    if (mILoginView != null)
                        mILoginView.onGetWechatTokenFail(response.message());
                    return;
                }
                String responseInfo = response.body().string();
                Gson gson = new Gson();
                // Gson returns null for an empty body, so the view can receive a null
                // WeChatTokenBean.
                WeChatTokenBean weChatTokenBean = gson.fromJson(responseInfo, WeChatTokenBean.class);
                if (mILoginView != null)
                    mILoginView.onGetWechatTokenSuccess(weChatTokenBean);
            }
        });
    }


    /**
     * 用OKhttp获取微信登录用户信息
     *
     * @param unionid
     */
    public void getWechatUser(String unionid) {
        // Unlike getWechatToken, the URL is fixed here and built through RequestClient.apiUrl.
        String urlPath = RequestClient.apiUrl("https://api.example/api/login/checkExistByWx");
        // String.valueOf turns a null unionid into the text "null" instead of passing null to
        // FormBody.add.
        FormBody formBody = new FormBody.Builder()
                .add("unionid", String.valueOf(unionid))
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(urlPath).post(formBody).build();
        Call call = okHttpClient.newCall(request);
        // As with the token request, these callbacks run on an OkHttp background thread, not the
        // main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mILoginView.onGetWechatUserFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read as a string without checking the status code and then parsed
                // into a WechatUserModel.
                String responseInfo = response.body().string();
                Gson gson = new Gson();
                WechatUserModel weChatTokenBean = gson.fromJson(responseInfo, WechatUserModel.class);
                if (mILoginView != null)
                    mILoginView.onGetWechatUserSuccess(weChatTokenBean);
            }
        });

    }


    /**
     * 用微信登录
     *
     * @param unionid
     * @param nickName
     * @param pic
     * @param gender
     */
    public void loginByWechat(String unionid, String nickName, String pic, String gender) {
        // Sends the WeChat profile fields obtained earlier. The ProgressSubscriber flag is false,
        // unlike password and SMS login.
        mRequestClient
                .loginByWechat(unionid, nickName, pic, gender)
                .subscribe(new ProgressSubscriber<LoginModel>(mContext, false) {
                    @Override
                    public void onNext(LoginModel loginModel) {
                        if (mILoginView != null)
                            mILoginView.onLoginByWechatSuccess(loginModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mILoginView != null)
                            mILoginView.onLoginByWechatFail(e.getMessage());
                    }
                });
    }

    /**
     * 获取绑定时候需要的验证码图片
     */
    public void getBindIdentifyCode() {
        // Sends the same request as getIdentifyCode but reports through the bind-specific
        // callbacks, so a bind screen and a login screen can share this presenter.
        mRequestClient
                .getIdentifyCode()
                .subscribe(new ProgressSubscriber<IdentifyCodeModel>(mContext, false) {
                    @Override
                    public void onNext(IdentifyCodeModel identifyCodeModel) {
                        if (mILoginView != null)
                            mILoginView.onGetBindIdentifyCodeSuccess(identifyCodeModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mILoginView != null)
                            mILoginView.onGetBindIdentifyCodeFail(e.getMessage());
                    }
                });
    }
}
