/*
 * Invisible activity that receives WeChat pay callbacks. It passes each intent to the
 * application's WeChat API object and finishes. For pay-type responses it posts an EventBus result
 * and opens OrderPayResponseActivity; responses of other types are only logged.
 */
package com.bradelin.edu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bradelin.edu.EduApplication;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.ui.OrderPayResponseActivity;
import com.bradelin.edu.utils.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调页:errCode 0 发出 "APY_SUCCESS",其他发出 "APY_FAIL",并打开支付结果页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EduApplication.getInstance().getmWxApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Handles a relaunch of an existing instance, after setIntent has refreshed getIntent.
        EduApplication.getInstance().getmWxApi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.w("微信支付回调 errCode:" + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_OK counts as success. Any other code, for example -1, posts APY_FAIL with
            // payload "-1" and opens the result page with pay_status "-1".
            String type = resp.errCode == BaseResp.ErrCode.ERR_OK ? "APY_SUCCESS" : "APY_FAIL";
            EventBus.getDefault().post(new EventBusBean(0, type, String.valueOf(resp.errCode)));
            startActivity(new Intent(this, OrderPayResponseActivity.class).putExtra("pay_status", String.valueOf(resp.errCode)));
        }
    }
}
