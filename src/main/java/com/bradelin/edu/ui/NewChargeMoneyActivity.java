/*
 * Shows an order amount passed in the Intent and, on confirm, pays for the order through WeChat.
 * onCreateNew reads orderAmount and orderId and creates and registers the WeChat API object.
 * wechatPay asks RequestClient for payment parameters for orderId, and requestWechat copies them
 * into a PayReq, sends it and closes the screen. The API object must exist before confirm is
 * pressed, because requestWechat uses it.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.UionCoinPayModel;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class NewChargeMoneyActivity extends BaseActivity {

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;

    @BindView(R.id.tv_orderAmount)
    TextView tv_orderAmount;


    /**
     * Created and registered in onCreateNew; requestWechat uses it to check for the WeChat app and
     * to send the request.
     */
    private IWXAPI api;

    /**
     * Both are read once from the Intent extras and used unchanged; a missing extra yields null.
     */
    private String orderAmount;
    private String orderId;


    @Override
    public int getContentViewId() {
        return R.layout.activity_new_charge_money;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.uton_pay);

        orderAmount = getIntent().getStringExtra("orderAmount");
        orderId = getIntent().getStringExtra("orderId");

        tv_orderAmount.setText(orderAmount);

        // The same app id is passed to createWXAPI and to registerApp, which registers it with
        // WeChat before any sendReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void getInitData() {

    }


    @OnClick({R.id.ll_return, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_confirm:
                wechatPay();
                break;
        }
    }

    private void wechatPay() {

        LogUtils.w("orderId:"+ orderId);
        // onNext hands the server's payment parameters to requestWechat; onError defers entirely
        // to ProgressSubscriber.
        RequestClient.getInstance().buyUoinCoinPay(orderId).subscribe(new ProgressSubscriber<UionCoinPayModel>(this, true) {
            @Override
            public void onNext(UionCoinPayModel model) {
                requestWechat(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    private void requestWechat(UionCoinPayModel model) {

        // A null model ends the flow silently. Otherwise getInfo() is read for every field below.
        if (model == null) {
            return;
        }

        String appId = model.getInfo().getAppid();
        String nonceStr = model.getInfo().getNoncestr();
        String partnerId = model.getInfo().getPartnerid();
        String prepayId = model.getInfo().getPrepayid();
        String sign = model.getInfo().getSign();
        String packageValue = model.getInfo().getPackageX();
        // The numeric timestamp is turned into a string because PayReq.timeStamp is a String.
        String timeStamp = String.valueOf(model.getInfo().getTimestamp());


        PayReq request = new PayReq();
        request.appId = appId;
        request.nonceStr = nonceStr;
        request.packageValue = packageValue;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.timeStamp = timeStamp;
        request.sign = sign;


        // The check runs after the request is built. Without WeChat installed, a toast is shown
        // and the screen stays open.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToastShort(R.string.you_has_not_install_wechat);
            return;
        }
        api.sendReq(request);
        // The activity closes right after sending, whatever the payment outcome.
        finish();

    }
}
