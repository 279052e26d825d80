/*
 * Shows the VIP purchase options and sends the chosen option into an order flow. Each buy button
 * stores a price string and a type code, then calls updateUI. If a non-empty "TOKEN" preference
 * exists, updateUI opens a VipBuyServiceDialog whose callback starts NewOrderCommitActivity with
 * those values; otherwise it hands off to JugeAndOpenActivity. The share icon uses the same token
 * check before opening ShareNewsDialog with fixed text. onCreateNew creates the IWXAPI handle that
 * requestWechat uses to send a PayReq built from the server fields that wechatPay fetches.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.VIPWechatPayModel;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.views.DistanceScrollView;
import com.bradelin.edu.views.VipBuyServiceDialog;
import com.bradelin.edu.widget.ShareNewsDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class NewVipMemberActivity extends BaseActivity {

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.btn_buy_vip_1)
    Button btnBuyVip1;
    @BindView(R.id.btn_buy_vip_2)
    Button btnBuyVip2;
    @BindView(R.id.btn_buy_vip_3)
    Button btnBuyVip3;
    @BindView(R.id.scr_view)
    DistanceScrollView scrView;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.ll_right_image)
    LinearLayout llRightImage;

    /**
     * Replaced with a new dialog instance on every purchase click that passes the token check.
     */
    private VipBuyServiceDialog mVipBuyServiceDialog;

    /**
     * Created in onCreateNew; requestWechat dereferences it, so payment must not be attempted
     * before onCreateNew has run.
     */
    private IWXAPI api;
    private String shareContent;
    private String shareImage;
    private String shareTitle;
    private String shareUrl;
    /**
     * orderAmount and vip_type keep the last tapped option as strings; updateUI takes same-named
     * parameters, so the dialog callback uses those parameters rather than these fields.
     */
    private String orderAmount;
    private String vip_type;
    private ShareNewsDialog mLiveShareDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_vip_member;
    }

    @Override
    public void getInitData() {

    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {

        // The same id string is used both to create the handle and to register it, so the two must
        // be changed together.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
        api.registerApp("WECHAT_APP_ID");

    }

    /**
     * Six ids are routed here; btn_buy_vip_0 has no field of its own and is bound only for its
     * click.
     */
    @OnClick({R.id.btn_buy_vip_1, R.id.btn_buy_vip_2, R.id.btn_buy_vip_3, R.id.iv_share, R.id.ll_return,R.id.btn_buy_vip_0})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Option mapping: button 1 gives "697" with type "3", button 0 gives "99" with type
            // "4", button 2 gives "1968" with type "1", and button 3 gives "29689" with an empty
            // type.
            case R.id.btn_buy_vip_1:
                orderAmount = "697";
                vip_type = "3";
                updateUI(orderAmount, vip_type);
                break;
            case R.id.btn_buy_vip_0:
                orderAmount = "99";
                vip_type = "4";
                updateUI(orderAmount, vip_type);
                break;
            case R.id.btn_buy_vip_2:
                orderAmount = "1968";
                vip_type = "1";
                updateUI(orderAmount, vip_type);
                break;
            case R.id.ll_return:
                finish();
                break;
            case R.id.btn_buy_vip_3:

                orderAmount = "29689";
                // The empty type string is passed unchanged into the dialog and into the
                // "vip_type" intent extra.
                vip_type = "";
                updateUI(orderAmount, vip_type);
                break;

            case R.id.iv_share:

                // A missing token reads as "" through the default, which fails this check and
                // sends the user to JugeAndOpenActivity instead of sharing.
                if(StringUtils.isNotEmpty(PrefUtils.getString("TOKEN", ""),true)) {
                    shareVip();
                }else {
                    JugeAndOpenActivity(NewVipMemberActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The parameters shadow the fields, and the anonymous callback captures these parameter
     * values.
     */
    private void updateUI(String orderAmount, String vip_type) {
            if(StringUtils.isNotEmpty(PrefUtils.getString("TOKEN", ""),true)) {
                mVipBuyServiceDialog = VipBuyServiceDialog.newInstance(orderAmount, vip_type, new VipBuyServiceDialog.OnCallBack() {
                    @Override
                    public void callBack(String type) {
                        // Callback type "1" sends buy_for_who "1" and type "2" sends buy_for_who
                        // "2"; any other value starts nothing. Both branches send buy_type "0" and
                        // an empty goodId.
                        if (StringUtils.equals("1",type)) {
                            startActivity(new Intent(NewVipMemberActivity.this, NewOrderCommitActivity.class).putExtra("buy_for_who", "1").putExtra("buy_type","0").putExtra("orderAmount",orderAmount).putExtra("goodId","").putExtra("vip_type", vip_type));
                        } else if (StringUtils.equals("2",type)) {
                            startActivity(new Intent(NewVipMemberActivity.this, NewOrderCommitActivity.class).putExtra("buy_for_who", "2").putExtra("buy_type","0").putExtra("goodId","").putExtra("orderAmount",orderAmount).putExtra("vip_type", vip_type));
                        }
                    }
                });
                // The dialog is shown under the tag "help_buy_vip"; the token check above is the
                // only gate before it appears.
                mVipBuyServiceDialog.show(getSupportFragmentManager(), "help_buy_vip");
            }else {
                JugeAndOpenActivity(NewVipMemberActivity.class);
            }
    }

    private void shareVip() {
         // The image is empty and the dialog receives "" as its id argument, unlike the news
         // screen, which passes a news id.
         shareUrl = "http://share.example/vip/";
         shareTitle = "VIP会员全新升级";
         shareImage = "";
         shareContent = "海量视频免费看";
        mLiveShareDialog = ShareNewsDialog.newInstance("", shareUrl, shareTitle, shareContent, shareImage);
        mLiveShareDialog.show(getSupportFragmentManager(), "share");
    }

    //微信支付
    private void wechatPay(String orderNo) {
        // The boolean true asks ProgressSubscriber to show progress; on success the model goes
        // straight to requestWechat, and onError only defers to the base handler.
        RequestClient.getInstance().wechatPayVIP(orderNo).subscribe(new ProgressSubscriber<VIPWechatPayModel>(this, true) {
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

    private void requestWechat(VIPWechatPayModel body) {
        // A null body returns early, but a non-null body whose getInfo() is null is not checked
        // here.
        if (body==null)return;
        String appid = body.getInfo().getAppid();
        String noncestr = body.getInfo().getNoncestr();
        String partnerid = body.getInfo().getPartnerid();
        String prepayid = body.getInfo().getPrepayid();
        String sign = body.getInfo().getSign();
        String packageX = body.getInfo().getPackageX();
        // The numeric timestamp is turned into a string because PayReq.timeStamp is a String
        // field.
        String timeStamp = String.valueOf(body.getInfo().getTimestamp());

        PayReq request = new PayReq();
        request.appId = appid;
        request.nonceStr = noncestr;
        request.packageValue = packageX;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.timeStamp = timeStamp;
        request.sign = sign;
        // The install check runs after the request is built; when WeChat is missing, a toast is
        // shown and neither sendReq nor the preference write happens.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToastShort(R.string.you_has_not_install_wechat);
            return;
        }
        api.sendReq(request);
        // The fixed string is stored under ORDER_AMOUNT only after sendReq has been called,
        // independent of the orderAmount field.
        PrefUtils.setString("ORDER_AMOUNT","29698");
    }

}
