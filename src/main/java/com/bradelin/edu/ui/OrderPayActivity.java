/*
 * Shows an order's amount and starts payment through the WeChat Open SDK when the user confirms.
 * onCreateNew reads orderId and orderAmount from the launching intent, shows the amount, stores
 * both in PrefUtils and registers an IWXAPI instance. getInitData then attaches the checkbox
 * listener that keeps isChecked in step with the checkbox. On confirm, a zero amount goes to the
 * wechatPayZone request and any other amount goes to wechatPay, whose response becomes a PayReq
 * sent to the WeChat app. OrderPayResponseActivity later reads the stored ORDER_AMOUNT to show the
 * paid sum.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.WechatPayMdel;
import com.bradelin.edu.ui.bean.WechatPayZoneModel;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class OrderPayActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_orderAmount)
    TextView tv_orderAmount;
    @BindView(R.id.cb_selected)
    CheckBox cb_selected;
    /**
     * Starts as true, so confirm works even if the checkbox is never toggled; onCheckedChanged
     * overwrites it on each change.
     */
    private boolean isChecked = true;
    private IWXAPI api;
    private String orderId, orderAmount;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.order_pay);
        orderAmount = getIntent().getStringExtra("orderAmount");
        orderId = getIntent().getStringExtra("orderId");
        tv_orderAmount.setText("¥" + orderAmount);
        // These values are saved so they stay readable after this activity finishes;
        // OrderPayResponseActivity reads ORDER_AMOUNT.
        PrefUtils.setString("ORDER_ID", orderId);
        PrefUtils.setString("ORDER_AMOUNT", orderAmount);
        // The api has to be created and registered here, before requestWechat calls
        // isWXAppInstalled or sendReq on it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void getInitData() {
        cb_selected.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.ll_return, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_confirm:
                if (isChecked) {
                    // This is an exact string match. "0.00", "0.0" and "0" take the zero-amount
                    // path, while "0.01" or "0.000" go to wechatPay.
                    if (StringUtils.equals("0.00", orderAmount) || StringUtils.equals("0.0", orderAmount) || StringUtils.equals("0", orderAmount)) {
                        wechatPayZone();
                    } else {
                        wechatPay();
                    }
                } else {
                    ToastUtils.showCenterToast(R.string.please_select_mode_of_payment);
                }
                break;
        }
    }

    /**
     * Settles a zero-amount order on the server without opening WeChat. The activity closes on
     * both success and error, and only success shows the toast.
     */
    private void wechatPayZone() {
        RequestClient.getInstance().wechatPayZone(orderId)
                .subscribe(new ProgressSubscriber<WechatPayZoneModel>(this, true) {
                    @Override
                    public void onNext(WechatPayZoneModel wechatPayZoneModel) {
                        ToastUtils.showToastShort(R.string.refill_succeed);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }
                });
    }

    /**
     * Asks the server for the signed payment parameters for orderId. On success they go to
     * requestWechat; on error the activity stays open so confirm can be pressed again.
     */
    private void wechatPay() {
        RequestClient.getInstance().wechatPay(orderId)
                .subscribe(new ProgressSubscriber<WechatPayMdel>(this, true) {
                    @Override
                    public void onNext(WechatPayMdel weChatPayModel) {
                        requestWechat(weChatPayModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Copies the server's info fields one to one into a PayReq. The numeric timestamp is turned
     * into a string because PayReq.timeStamp is a String field.
     */
    private void requestWechat(WechatPayMdel weChatPayModel) {
        if (null == weChatPayModel) return;
        String appId = weChatPayModel.getInfo().getAppid();
        String nonceStr = weChatPayModel.getInfo().getNoncestr();
        String partnerId = weChatPayModel.getInfo().getPartnerid();
        String prepayId = weChatPayModel.getInfo().getPrepayid();
        String sign = weChatPayModel.getInfo().getSign();
        String packageValue = weChatPayModel.getInfo().getPackageX();
        String timeStamp = String.valueOf(weChatPayModel.getInfo().getTimestamp());
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        // This check comes after the request is built. If WeChat is not installed, the user gets a
        // toast and the activity stays open.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToastShort(R.string.you_has_not_install_wechat);
            return;
        }
        api.sendReq(request);
        // ORDER_AMOUNT is written again just before finishing, so the result screen reads this
        // order's amount.
        PrefUtils.setString("ORDER_AMOUNT", orderAmount);
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.isChecked = isChecked;
    }
}
