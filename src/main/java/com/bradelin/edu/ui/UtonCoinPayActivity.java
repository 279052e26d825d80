/*
 * Pays for a token-coin order through WeChat. onCreateNew reads orderAmount and orderId from the
 * Intent, shows the amount with a ¥ sign, and creates and registers the IWXAPI. Confirm proceeds
 * only while cb_selected is ticked. It asks the server through buyUoinCoinPay for signed prepay
 * data, copies that into a PayReq, hands it to WeChat and closes this screen.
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
import com.bradelin.edu.ui.bean.UionCoinPayModel;
import com.bradelin.edu.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Class note：代币支付
 */
public class UtonCoinPayActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    private String orderAmount;
    private String orderId;
    @BindView(R.id.tv_orderAmount)
    TextView tv_orderAmount;
    @BindView(R.id.cb_selected)
    CheckBox cb_selected;
    /**
     * Starts true, so confirm proceeds unless the user unticks the box. onCheckedChanged keeps it
     * in step with the box.
     */
    private boolean isChecked=true;
    private IWXAPI api;


    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.uton_pay);
        orderAmount = getIntent().getStringExtra("orderAmount");
        orderId = getIntent().getStringExtra("orderId");
        // The amount is shown exactly as received, only prefixed with "¥". For example, "12.50"
        // becomes "¥12.50".
        tv_orderAmount.setText("¥"+orderAmount);
        // The same app id is passed to createWXAPI and registerApp. api must exist before
        // requestWechat calls isWXAppInstalled and sendReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
    @Override
    public void getInitData() {
        cb_selected.setOnCheckedChangeListener(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_uton_coin_pay;
    }

    @OnClick({R.id.ll_return, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_confirm:
                // WeChat is the only payment method, so the checkbox acts as a plain on/off gate.
                if (isChecked){
                    //微信支付，这里只有微信支付
                    wechatPay();
                }else {
                    ToastUtils.showCenterToast(R.string.please_select_mode_of_payment);
                }
                break;
        }
    }

    private void wechatPay() {
        RequestClient.getInstance().buyUoinCoinPay(orderId)
          .subscribe(new ProgressSubscriber<UionCoinPayModel>(this,true){
              @Override
              public void onNext(UionCoinPayModel module) {
                  requestWechat(module);
              }

              @Override
              public void onError(Throwable e) {
                  super.onError(e);
              }
          });
    }

    /**
     * Copies the server's signed fields one to one into PayReq. The timestamp is turned into a
     * String because PayReq.timeStamp is a String. A null model returns without showing any
     * message.
     */
    private void requestWechat(UionCoinPayModel module) {
        if (module==null){
            return;
        }
        String appid = module.getInfo().getAppid();
        String noncestr = module.getInfo().getNoncestr();
        String partnerid = module.getInfo().getPartnerid();
        String prepayid = module.getInfo().getPrepayid();
        String sign = module.getInfo().getSign();
        String wxpackage = module.getInfo().getPackageX();
        String timestamp = String.valueOf(module.getInfo().getTimestamp());

        PayReq payReq = new PayReq();
        payReq.appId = appid;
        payReq.nonceStr = noncestr;
        payReq.packageValue = wxpackage;
        payReq.partnerId =partnerid;
        payReq.prepayId = prepayid;
        payReq.timeStamp = timestamp;
        payReq.sign = sign;
        // Without WeChat installed, a toast is shown and the screen stays open. Otherwise the
        // request is sent and the activity finishes right away, so the payment result is not
        // handled here.
        if(!api.isWXAppInstalled()){
            ToastUtils.showToastShort(R.string.you_has_not_install_wechat);
            return ;
        }else{
            api.sendReq(payReq);
            finish();
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.isChecked=isChecked;
    }
}
