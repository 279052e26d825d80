/*
 * Invisible callback activity: each launch hands its intent to the application's WeChat API
 * object, with itself as handler, and finishes at once. Only a successful auth response leads to
 * an EventBus post, whose payload is a token URL built from the auth code. Failed, cancelled or
 * non-auth responses are only logged.
 */
package com.bradelin.edu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bradelin.edu.EduApplication;
import com.bradelin.edu.api.URLs;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.utils.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录/分享的回调页。登录成功时发出 "WECHAT_LOGIN_SUCCESS",携带换取 access_token 的完整地址
 * (登录页把它交给 LoginPresenter.getWechatToken 请求)
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "WECHAT_APP_ID";
    private static final String APP_SECRET = "WECHAT_APP_SECRET";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EduApplication.getInstance().getmWxApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent that relaunched an existing instance.
        setIntent(intent);
        EduApplication.getInstance().getmWxApi().handleIntent(intent, this);
        finish();
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.w("微信回调:" + resp.getType() + " errCode:" + resp.errCode);
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Query order is appid, secret, the one-time code from the response, then
            // grant_type=authorization_code.
            String url = URLs.WECHAT_TOKEN + "?appid=" + APP_ID + "&secret=" + APP_SECRET
                    + "&code=" + ((SendAuth.Resp) resp).code + "&grant_type=authorization_code";
            EventBus.getDefault().post(new EventBusBean(0, "WECHAT_LOGIN_SUCCESS", url));
        }
    }
}
