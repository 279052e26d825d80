/*
 * Offers a VIP purchase on a closable screen and starts WeChat payment for it. onCreate binds the
 * views and registers the WeChat API. A tap on ll_go_to_buy either calls wechatPay when a TOKEN
 * preference is stored or opens NewLoginActivity. wechatPay asks the server for the payment
 * parameters, and on success requestWechat copies them into a PayReq and hands it to the WeChat
 * app. api is created only in onCreate, so it has to run before any click.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.ui.bean.VIPWechatPayModel;
import com.bradelin.edu.ui.login.NewLoginActivity;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class VipOfMonthActivity extends FragmentActivity {

    @BindView(R.id.ll_go_to_buy)
    LinearLayout llGoToBuy;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.btn_close)
    Button btnClose;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_vip_of_month);
        ButterKnife.bind(this);

        // The same app id string is passed to createWXAPI and to registerApp. The true flag asks
        // the SDK to check the app signature.
        api= WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
        api.registerApp("WECHAT_APP_ID");
    }

    @OnClick({ R.id.btn_close, R.id.ll_go_to_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
              finish();
                break;
            case R.id.ll_go_to_buy:
                // A non-empty TOKEN preference counts as signed in; the default "" sends the user
                // to the login screen.
                if (StringUtils.isNotEmpty(PrefUtils.getString("TOKEN",""),true)){
                    wechatPay("4");
                }else {
                    startActivity(new Intent(VipOfMonthActivity.this,NewLoginActivity.class));
                }

                break;
        }
    }

    /**
     * The progress subscriber is built with this activity as its context. onError only defers to
     * the parent subscriber's handling.
     */
    private void wechatPay(final String payType) {
        RequestClient.getInstance().wechatPayVIP(payType)
                .subscribe(new ProgressSubscriber<VIPWechatPayModel>(this,true) {
                    @Override
                    public void onNext(VIPWechatPayModel vipWechatPayModel) {
                        requestWechat(vipWechatPayModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void requestWechat(VIPWechatPayModel vipWechatPayModel) {
        // A null response returns silently, without a toast.
        if (vipWechatPayModel == null) return;

        String appid = vipWechatPayModel.getInfo().getAppid();
        String noncestr = vipWechatPayModel.getInfo().getNoncestr();
        String partnerid = vipWechatPayModel.getInfo().getPartnerid();
        String prepayid = vipWechatPayModel.getInfo().getPrepayid();
        String sign = vipWechatPayModel.getInfo().getSign();
        String packageValue = vipWechatPayModel.getInfo().getPackageX();
        // PayReq stores the timestamp as a String, so the numeric value is converted here.
        String timestamp = String.valueOf(vipWechatPayModel.getInfo().getTimestamp());

        PayReq request = new PayReq();
        request.appId = appid;
        request.nonceStr = noncestr;
        request.packageValue = packageValue;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.timeStamp = timestamp;
        request.sign = sign;
        // The WeChat install check runs after the request is built. If WeChat is missing, a toast
        // is shown and neither sendReq nor the ORDER_AMOUNT write happens.
        boolean wxAppInstalled = api.isWXAppInstalled();
        if (!wxAppInstalled) {
            ToastUtils.showToastShort(R.string.you_has_not_install_wechat);
            return;
        }
        api.sendReq(request);
        // Written right after sendReq returns, whatever the payment's outcome, and always with
        // this fixed value.
        PrefUtils.setString("ORDER_AMOUNT", "29698");
    }


}
