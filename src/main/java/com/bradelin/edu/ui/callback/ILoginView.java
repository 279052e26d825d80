/*
 * Callbacks for each login step: requesting an SMS code, fetching the WeChat token and user,
 * logging in by password, SMS or WeChat, and fetching identify codes for login and for binding.
 * Each step has a success method that carries its model and a fail method that carries a String,
 * except that SMS code success takes an untyped Object.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.IdentifyCodeModel;
import com.bradelin.edu.ui.bean.LoginModel;
import com.bradelin.edu.ui.bean.WeChatTokenBean;
import com.bradelin.edu.ui.bean.WechatUserModel;

public interface ILoginView {
    void onGetSmsCodeSuccess(Object o);
    void onGetWechatTokenSuccess(WeChatTokenBean entity);
    void onGetWechatUserSuccess(WechatUserModel entity);
    void onLoginByPswSuccess(LoginModel entity);
    void onLoginBySmsSuccess(LoginModel entity);
    void onLoginByWechatSuccess(LoginModel entity);
    void onGetIdentifyCodeSuccess(IdentifyCodeModel entity);
    void onGetBindIdentifyCodeSuccess(IdentifyCodeModel entity);
    void onGetSmsCodeFail(String entity);
    void onGetWechatTokenFail(String entity);
    void onGetWechatUserFail(String entity);
    void onLoginByPswFail(String entity);
    void onLoginBySmsFail(String entity);
    void onLoginByWechatFail(String entity);
    void onGetIdentifyCodeFail(String entity);
    void onGetBindIdentifyCodeFail(String entity);
}
