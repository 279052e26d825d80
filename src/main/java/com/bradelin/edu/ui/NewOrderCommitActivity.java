/*
 * Shows the confirmation screen for an order that buys either a course or a VIP membership, for
 * the user or for someone else, and pays for it from the wallet balance or through WeChat.
 * onCreateNew reads the order from the launching Intent and getInitData lays out the screen; the
 * presenter then loads the wallet, and its callbacks update the balance. The two payment
 * checkboxes keep each other exclusive and set isPayForBalance. The buy button runs
 * buyGoodsOrVipPay, which picks one of eight presenter requests. Balance payments finish on the
 * presenter callback; WeChat payments go through requestWechat, and a later EventBus success event
 * closes the screen.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.ui.bean.MyWalletAcountModel;
import com.bradelin.edu.ui.bean.OrderDetailModel;
import com.bradelin.edu.ui.bean.WechatPayMdel;
import com.bradelin.edu.ui.callback.IOrderBuyAndCommitView;
import com.bradelin.edu.ui.presenter.OrderBuyAndCommitPresenter;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.edu.views.OrderCommitTipDialog;
import com.bradelin.edu.views.OrderPayTipDialog;
import com.bradelin.edu.widget.HelpBuyCourseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for OrderBuyAndCommitPresenter, so every request result comes back through one
 * of the onGet...Success callbacks below.
 */
public class NewOrderCommitActivity extends BaseActivity implements IOrderBuyAndCommitView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.fiv_cover)
    FrescoImageView fivCover;
    @BindView(R.id.tv_goods_tag)
    TextView tvGoodsTag;
    @BindView(R.id.fivGoodsSubscribe)
    FrescoImageView fivGoodsSubscribe;
    @BindView(R.id.rl_item_goods)
    RelativeLayout rlItemGoods;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.cb_wechat_chance)
    CheckBox cbWechatChance;
    @BindView(R.id.tv_wechat_pay)
    TextView tvWechatPay;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout llWechatPay;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.cb_balance_chance)
    CheckBox cbBalanceChance;
    @BindView(R.id.ll_balance_pay)
    LinearLayout ll_balance_pay;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_to_buy_single)
    TextView tvToBuySingle;
    @BindView(R.id.ll_to_buy_single)
    LinearLayout llToBuySingle;
    @BindView(R.id.rl_bottom_show)
    RelativeLayout rlBottomShow;
    @BindView(R.id.user_header)
    FrescoImageView userHeader;
    @BindView(R.id.tv_live_user_name)
    TextView tvLiveUserName;
    @BindView(R.id.iv_live_user_level)
    ImageView ivLiveUserLevel;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_more_show)
    ImageView ivMoreShow;
    @BindView(R.id.rl_select_who)
    RelativeLayout rlSelectWho;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.ll_right_image)
    LinearLayout llRightImage;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_head_help_buy)
    LinearLayout llHeadHelpBuy;
    @BindView(R.id.ll_help_buy)
    LinearLayout llHelpBuy;
    /**
     * Created in getInitData, so no presenter request can be made before that method has run.
     */
    private OrderBuyAndCommitPresenter mOrderBuyAndCommitPresenter;
    /**
     * A decimal amount kept as a string, parsed with Float.valueOf whenever it is compared against
     * the balance.
     */
    private String orderAmount = "0";
    private String orderId;
    /**
     * Starts as "0" until onGetMyWalletSuccess replaces it. Before the wallet loads, an order of
     * "99" already counts as more than the balance, so getToCharge offers a top-up.
     */
    private String balance = "0";
    /**
     * Holds "1" when buying for yourself and "2" when buying for someone else; any other value
     * makes buyGoodsOrVipPay send nothing.
     */
    private String buyForWho = "";
    private String buyType;
    /**
     * Follows whichever checkbox is checked: true for the wallet balance, false for WeChat. The
     * checkbox listeners and nothing else change it.
     */
    private boolean isPayForBalance = true;
    private IWXAPI api;
    private String goodId, goods_name, goods_cover;
    /**
     * Set in getInitData from buyType: false for a VIP purchase and true for a course.
     */
    private boolean isBuyForGoods = true;
    private String userId, help_name, help_phone, help_img;// userId 为帮别人购买时需要 助学人的id；
    /**
     * Kept only so that each call to selectPeopleToHelp can replace it with a new dialog.
     */
    private HelpBuyCourseDialog mHelpBuyCourseDialog;
    private String vip_type;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowSubTitle(false);
        // Registers for onEventBusCallBack; onDestroy undoes this registration.
        EventBus.getDefault().register(this);
        buyForWho = getIntent().getStringExtra("buy_for_who");// 1、给自己购买 2、给别人购买
        buyType = getIntent().getStringExtra("buy_type"); //  0、是会员购买  1、是课程的购买
        orderAmount = getIntent().getStringExtra("orderAmount");
        orderId = getIntent().getStringExtra("orderId");
        goodId = getIntent().getStringExtra("goodId");
        goods_name = getIntent().getStringExtra("goodsName");
        goods_cover = getIntent().getStringExtra("goodsCover");
        userId = getIntent().getStringExtra("userId");
        help_name = getIntent().getStringExtra("help_name");
        help_phone = getIntent().getStringExtra("help_phone");
        help_img = getIntent().getStringExtra("help_img");
        vip_type = getIntent().getStringExtra("vip_type");
        tvMainTitle.setText(getString(R.string.order_ensure));
        // The WeChat API object has to be created and registered under the app id before
        // requestWechat can check for the app or send a pay request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void getInitData() {
        mOrderBuyAndCommitPresenter = new OrderBuyAndCommitPresenter(this);
        mOrderBuyAndCommitPresenter.setOrderBuyAndCommitView(this);

        // Any buyType other than "0", including null, takes the course branch.
        if (StringUtils.equals("0", buyType)) {//购买Vip的
            isBuyForGoods = false;//是否为课程性质的购买
            tvGoodsTag.setVisibility(View.VISIBLE);
            // VIP orders show a bundled image resource as the cover instead of a server image.
            fivCover.setImageURI("res:///2131231405");
            fivGoodsSubscribe.setVisibility(View.GONE);
            if (StringUtils.equals("1", buyForWho)) {//自己购买 不显示hownet和 底部信息
                llHeadHelpBuy.setVisibility(View.GONE);
                llHelpBuy.setVisibility(View.GONE);
                rlSelectWho.setVisibility(View.GONE);
            } else if (StringUtils.equals("2", buyForWho)) {//给别人购买 显示hownet和 底部信息
                llHeadHelpBuy.setVisibility(View.VISIBLE);
                llHelpBuy.setVisibility(View.VISIBLE);
                // For a VIP bought for someone else, the helper row stays hidden here until a
                // person is picked in selectPeopleToHelp.
                rlSelectWho.setVisibility(View.GONE);
            }
            String titleStr = "";
            String tagStr = "";
            // Maps vip_type to a title and validity tag: "1" is a permanent VIP, "3" a one-year
            // card, "4" a one-month trial, and an empty value the permanent advanced
            // certification. Any other value leaves both texts empty.
            switch (vip_type) {
                case "1":
                    titleStr = "开通EDUX在线VIP";
                    tagStr = "有效期：永久";
                    break;
                case "3":
                    titleStr = "开通EDUX在线年卡";
                    tagStr = "有效期：1年";
                    break;
                case "4":
                    titleStr = "开通EDUX在线体验卡";
                    tagStr = "有效期：1个月";
                    break;
                case "":
                    titleStr = "开通EDUX在线高级职业认证";
                    tagStr = "有效期：永久";
                    break;
            }
            tvGoodsTag.setText(tagStr);
            tvTitle.setText(titleStr);
            tvPrice.setText("¥" + orderAmount);
        } else {//购买课程的
            isBuyForGoods = true;//是否为课程性质的购买
            tvGoodsTag.setVisibility(View.GONE);
            fivGoodsSubscribe.setVisibility(View.GONE);
            if (StringUtils.equals("1", buyForWho)) {//自己购买 不显示hownet和 底部信息
                llHeadHelpBuy.setVisibility(View.GONE);
                llHelpBuy.setVisibility(View.GONE);
                rlSelectWho.setVisibility(View.GONE);
            } else if (StringUtils.equals("2", buyForWho)) {//给别人购买 显示hownet和 底部信息
                llHeadHelpBuy.setVisibility(View.VISIBLE);
                llHelpBuy.setVisibility(View.VISIBLE);
                // For a course bought for someone else the helper row is shown, but the check on
                // userId below can hide it again.
                rlSelectWho.setVisibility(View.VISIBLE);
            }
            // The price, title and cover are filled only when an orderId came with the Intent.
            if (StringUtils.isNotEmpty(orderId, true)) {
                tvPrice.setText("¥" + orderAmount);
                tvTitle.setText(goods_name);
                fivCover.setImageURI("http://api.edux.example/" + goods_cover);
            }
        }

        // With no helper chosen yet, the helper row is hidden in every case and the plain more
        // icon is shown. A preset userId switches to the second icon.
        if (StringUtils.isEmpty(userId)) {
            rlSelectWho.setVisibility(View.GONE);
            ivMoreShow.setImageResource(R.drawable.icon_order_more);
        } else {
            ivMoreShow.setImageResource(R.drawable.icon_order_more_2);
        }
        // Runs asynchronously; the balance and the default payment choice are set later in
        // onGetMyWalletSuccess.
        mOrderBuyAndCommitPresenter.getMyWallet("1", "10");

        showHelpBuyData();
        // The two listeners keep exactly one box checked. Unchecking one re-checks the other,
        // which then unchecks the first. setChecked fires no callback when the state doesn't
        // change, so the chain stops there.
        cbBalanceChance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbWechatChance.setChecked(false);
                    isPayForBalance = true;
                    // Choosing the balance checks straight away whether it covers the order and
                    // offers a top-up if it doesn't.
                    getToCharge();
                } else {
                    cbWechatChance.setChecked(true);
                }
            }
        });
        cbWechatChance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbBalanceChance.setChecked(false);
                    isPayForBalance = false;
                } else {
                    cbBalanceChance.setChecked(true);
                }
            }
        });
    }

    /**
     * Compares the balance and order amount as floats. If the balance is lower, as with "5"
     * against "10", it shows a dialog whose confirm button opens NewMyWalletActivity. A
     * non-numeric value is only printed and no dialog appears.
     */
    private void getToCharge() {
        try {
            if (Float.valueOf(balance) < Float.valueOf(orderAmount)) {
                OrderPayTipDialog
                        .newInstance(this)
                        .setClickListen(new OrderPayTipDialog.OneSelDialog() {
                            @Override
                            public void sureClick() {
                                startActivity(new Intent(NewOrderCommitActivity.this, NewMyWalletActivity.class));
                            }

                            @Override
                            public void closeClick() {

                            }
                        })
                        .setCanceledOnOutside(false)
                        .setContent(getString(R.string.order_pay_tip_3))
                        .setLeftText(getString(R.string.live_go_excharge))
                        .show();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one of eight purchase requests to the presenter, chosen by recipient, payment method
     * and kind of purchase. Course requests pass only orderId. VIP requests pass vip_type, plus
     * userId when the VIP is for someone else.
     */
    private void buyGoodsOrVipPay(String buyForWho, boolean isPayForBalance, boolean isPayForGOods) {

        /**
         *  buyForWho  1 = 自己购买
         *             2 = 帮别人购买
         *
         *  isPayForBalance  true = 余额购买
         *                   false = 微信购买
         *
         *  isPayForGOods  true = 课程购买
         *                 false = vip购买
         */
        if (StringUtils.equals("1", buyForWho)) {//给自己购买
            if (isPayForBalance) {
                if (isPayForGOods) {
                    mOrderBuyAndCommitPresenter.getHelpBuyCourseMyselfBalance(orderId);
                } else {
                    mOrderBuyAndCommitPresenter.getHelpBuyVipMyselfBalance(vip_type);
                }
            } else {
                if (isPayForGOods) {
                    mOrderBuyAndCommitPresenter.getHelpBuyCourseMyselfWechat(orderId);
                } else {
                    mOrderBuyAndCommitPresenter.getHelpBuyVipMyselfWechat(vip_type);
                }
            }
        } else if (StringUtils.equals("2", buyForWho)) {//给别人购买
            if (isPayForBalance) {//余额支付
                if (isPayForGOods) {//课程
                    mOrderBuyAndCommitPresenter.getHelpBuyCourseOtherBalance(orderId);
                } else {//Vip
                    // A VIP for someone else can't be requested without a chosen person, so it
                    // asks the user to pick one and sends nothing yet.
                    if (StringUtils.isEmpty(userId)) {//没有选择由谁购买
                        goToRechanceBuyWho(goodId, vip_type, orderAmount);
                        return;
                    }
                    mOrderBuyAndCommitPresenter.getHelpBuyVipOtherBalance(vip_type, userId);
                }
            } else {//微信支付
                if (isPayForGOods) {//课程
                    mOrderBuyAndCommitPresenter.getHelpBuyCourseOtherWechat(orderId);
                } else {//Vip
                    if (StringUtils.isEmpty(userId)) {//没有选择由谁购买
                        goToRechanceBuyWho(goodId, vip_type, orderAmount);
                        return;
                    }
                    mOrderBuyAndCommitPresenter.getHelpBuyVipOtherWechat(vip_type, userId);
                }
            }
        }
    }

    /**
     * Puts the order amount in the bottom bar and, only when a helper id is set and the order is
     * for someone else, fills the helper's avatar, name and phone from the help_* fields.
     */
    private void showHelpBuyData() {
        Log.e("对展示UI：", "---------------");
        if (StringUtils.isNotEmpty(orderAmount, true)) {
            tvBottomPrice.setText("¥" + orderAmount);
        }
        // Picking a helper doesn't change buyForWho, so when buyForWho is "1" the helper's details
        // stay blank even after a selection.
        if (StringUtils.isNotEmpty(userId, true) && StringUtils.equals("2", buyForWho)) {
            userHeader.setImageURI("http://api.edux.example/" + help_img);
            tvLiveUserName.setText(help_name);
            tvPhone.setText(help_phone);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Links the @BindView fields and @OnClick handler to this activity's views; before this
        // call those fields are null.
        ButterKnife.bind(this);
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_new_order_commit;
    }

    @Override
    public void onGetMyWalletSuccess(MyWalletAcountModel myWalletAcountModel) {
        // A null model or account leaves balance and the payment choice as they were.
        if (myWalletAcountModel != null && myWalletAcountModel.getAccount() != null) {
            balance = myWalletAcountModel.getAccount().getBalance();
            // An empty balance from the server counts as zero, so the parse below and in
            // getToCharge gets a number.
            if (StringUtils.isEmpty(balance)) {
                balance = "0";
            }
            tvOrderMoney.setText("余额（￥" + balance + " ）");
            // When the balance can't cover the order, WeChat is preselected. Through the checkbox
            // listeners this also unchecks the balance box and sets isPayForBalance to false.
            if (Float.valueOf(balance) < Float.valueOf(orderAmount)) {
                cbWechatChance.setChecked(true);
            }
        }
    }

    @Override
    public void onGetHelpBuyVipMyselfWechatSuccess(WechatPayMdel wechatPayMdel) {//给自己买vip微信
        // Every WeChat callback hands the server's signed payment data to requestWechat; the
        // screen stays open until the payment result event arrives.
        requestWechat(wechatPayMdel);
    }

    @Override
    public void onGetHelpBuyVipMyselfBalanceSuccess(Object object) {//给自己买vip余额
        // A balance payment completes on the server call alone, so every balance callback shows a
        // success toast and closes the screen at once.
        ToastUtils.showCenterToast(getString(R.string.handle_sucess));
        finish();
    }

    @Override
    public void onGetHelpBuyVipOtherWechatSuccess(WechatPayMdel wechatPayMdel) {//给别人买vip微信
        requestWechat(wechatPayMdel);
    }

    @Override
    public void onGetHelpBuyVipOtherBalanceSuccess(Object object) {//给别人买vip余额
        ToastUtils.showCenterToast(getString(R.string.handle_sucess));
        finish();
    }

    @Override
    public void onGetHelpBuyCourseMyselfBalanceSuccess(Object object) {//给自己买 课程余额
        ToastUtils.showCenterToast(getString(R.string.handle_sucess));
        finish();
    }

    @Override
    public void onGetHelpBuyCourseMyselWechatSuccess(WechatPayMdel wechatPayMdel) {//给自己买 课程微信
        requestWechat(wechatPayMdel);
    }

    @Override
    public void onGetHelpBuyListSuccess(Object object) {
    }

    @Override
    public void onGetHelpBuyCourseOtherBalanceSuccess(Object object) {//他人买 课程余额
        ToastUtils.showCenterToast(getString(R.string.handle_sucess));
        finish();
    }

    @Override
    public void onGetHelpBuyCourseOtherWechatSuccess(WechatPayMdel wechatPayMdel) {//他人买 课程微信
        requestWechat(wechatPayMdel);
    }

    @Override
    public void onGetOrderDetailSuccess(OrderDetailModel orderDetailModel) {

    }

    @Override
    public void onChargeBalanceSuccess(Object object) {
        ToastUtils.showCenterToast(getString(R.string.handle_sucess));
        finish();
    }

    @Override
    public void onCreateHelpPayOrderSuccess(Object object) {
        ToastUtils.showCenterToast(getString(R.string.handle_sucess));
        finish();
    }

    @OnClick({R.id.ll_return, R.id.ll_close, R.id.rl_more, R.id.ll_balance_pay, R.id.ll_wechat_pay, R.id.rl_select_who, R.id.ll_to_buy_single})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                OrderCommitTipDialog
                        .newInstance(this)
                        .setClickListen(new OrderCommitTipDialog.TwoSelDialog() {
                            @Override
                            public void leftClick() {
                                // Confirming the dialog clears the chosen helper and its details,
                                // then opens the picker again so a new person can be chosen.
                                rlSelectWho.setVisibility(View.GONE);
                                ivMoreShow.setImageResource(R.drawable.icon_order_more);
                                userId = "";
                                help_name = "";
                                help_phone = "";
                                help_img = "";
                                selectPeopleToHelp(goodId, vip_type, orderAmount);
                            }

                            @Override
                            public void rightClick() {
                            }
                        })
                        .setCanceledOnOutside(false)
                        .setLeftText(getString(R.string.order_commit_buttom_1))
                        .setRightText(getString(R.string.order_commit_buttom_2))
                        .setContent(getString(R.string.order_commit_tip_3))
                        .show();
                break;
            case R.id.ll_balance_pay://余额支付
                // If the balance box is already checked, setChecked(true) below fires no listener,
                // so the top-up check runs here instead. Either way getToCharge runs once per tap.
                if (cbBalanceChance.isChecked()) {
                    getToCharge();
                }
                cbBalanceChance.setChecked(true);
                cbWechatChance.setChecked(false);
                break;
            case R.id.ll_return:
                // Course orders ("1") use the pay-tip dialog and any other type uses the
                // commit-tip dialog. In both, only the left button closes the screen.
                if (StringUtils.equals("1", buyType)) {
                    OrderPayTipDialog.newInstance(this)
                            .setClickListen(new OrderPayTipDialog.TwoSelDialog() {
                                @Override
                                public void leftClick() {
                                    finish();
                                }

                                @Override
                                public void rightClick() {
                                }
                            })
                            .setCanceledOnOutside(false)
                            .setContent(getString(R.string.order_pay_tip_2))
                            .show();
                } else {
                    OrderCommitTipDialog
                            .newInstance(this)
                            .setClickListen(new OrderCommitTipDialog.TwoSelDialog() {
                                @Override
                                public void leftClick() {
                                    finish();
                                }

                                @Override
                                public void rightClick() {

                                }
                            })
                            .setCanceledOnOutside(false)
                            .setLeftText(getString(R.string.order_commit_buttom_5))
                            .setRightText(getString(R.string.order_commit_buttom_2))
                            .setContent(getString(R.string.order_pay_tip_4))
                            .show();
                }
                break;
            case R.id.rl_more:
                //选择由谁购买
                selectPeopleToHelp(goodId, vip_type, orderAmount);
                break;
            case R.id.ll_wechat_pay://微信支付
                // Unchecking the balance box first makes its listener check WeChat and set
                // isPayForBalance to false, so the call that follows changes nothing.
                cbBalanceChance.setChecked(false);
                cbWechatChance.setChecked(true);
                break;
            case R.id.ll_to_buy_single://进行任意类型的购买

                // The buy button needs one payment method checked; the listeners normally keep one
                // checked, and the toast covers the case where neither is.
                if (cbWechatChance.isChecked() || cbBalanceChance.isChecked()) {
                    if (StringUtils.isNotEmpty(buyForWho, true)) {
                        buyGoodsOrVipPay(buyForWho, isPayForBalance, isBuyForGoods);
                    } else {
                        // With no recipient from the Intent it prompts for a helper, passing "1"
                        // as the VIP type rather than the field vip_type.
                        goToRechanceBuyWho(goodId, "1", orderAmount);
                    }
                } else {
                    ToastUtils.showCenterToast("请先选择支付方式！");
                }
                break;
        }
    }

    /**
     * Asks whether to pick a person to buy for. Only the right button goes on to
     * selectPeopleToHelp; the left button runs no code.
     */
    private void goToRechanceBuyWho(String goodId, String vip_type, String orderAmount) {
        OrderCommitTipDialog
                .newInstance(this)
                .setClickListen(new OrderCommitTipDialog.TwoSelDialog() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        selectPeopleToHelp(goodId, vip_type, orderAmount);
                    }
                })
                .setCanceledOnOutside(false)
                .setLeftText(getString(R.string.order_commit_buttom_3))
                .setRightText(getString(R.string.order_commit_buttom_4))
                .setContent(getString(R.string.order_commit_tip_4))
                .show();
    }

    //帮      别人购买
    private void selectPeopleToHelp(String goodId, String vip_type, String orderAmount) {
        // Each call builds a new helper dialog. Its callback copies the chosen person into the
        // activity's fields; they are qualified with the class name because the parameters shadow
        // them.
        mHelpBuyCourseDialog = HelpBuyCourseDialog.newInstance(goodId, vip_type, orderAmount, new HelpBuyCourseDialog.OnCallBack() {
            @Override
            public void callBack(String userId, String name, String phone, String head_img) {
                llHeadHelpBuy.setVisibility(View.VISIBLE);
                llHelpBuy.setVisibility(View.VISIBLE);
                ivMoreShow.setImageResource(R.drawable.icon_order_more_2);
                NewOrderCommitActivity.this.userId = userId;//帮别人购买的id
                NewOrderCommitActivity.this.help_name = name;
                NewOrderCommitActivity.this.help_phone = phone;
                NewOrderCommitActivity.this.help_img = head_img;
                // Shows the helper row and refreshes the bottom bar with the new person's details.
                rlSelectWho.setVisibility(View.VISIBLE);
                showHelpBuyData();
            }
        });
        mHelpBuyCourseDialog.show(getSupportFragmentManager(), "help_buy");
    }

    private void requestWechat(WechatPayMdel wechatPayMdel) {
        // A null model means there is nothing to pay, so no WeChat request is made.
        if (wechatPayMdel == null)
            return;

        // Copies the server-signed prepay fields unchanged into the WeChat PayReq; the timestamp
        // is turned into a string because PayReq stores it as text.
        String appId = wechatPayMdel.getInfo().getAppid();
        String nonceStr = wechatPayMdel.getInfo().getNoncestr();
        String partnerId = wechatPayMdel.getInfo().getPartnerid();
        String prepayId = wechatPayMdel.getInfo().getPrepayid();
        String sign = wechatPayMdel.getInfo().getSign();
        String packageValue = wechatPayMdel.getInfo().getPackageX();
        String timeStamp = String.valueOf(wechatPayMdel.getInfo().getTimestamp());

        PayReq request = new PayReq();                           //调用微信支付
        request.appId = appId;
        request.nonceStr = nonceStr;
        request.packageValue = packageValue;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.timeStamp = timeStamp;
        request.sign = sign;

        // Without the WeChat app installed the request is not sent and only a toast explains why.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToastShort(R.string.you_has_not_install_wechat);
            return;
        }

        api.sendReq(request);
        // Stores the order amount in preferences under "ORDER_AMOUNT" after the request is sent,
        // and only on that path.
        PrefUtils.setString("ORDER_AMOUNT", orderAmount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this unregister, EventBus would keep a reference to the destroyed activity and
        // keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives payment result events on the main thread so it can finish the activity safely.
     * "APY_SUCCESS" closes the screen, while "APY_FAIL" and any other type leave it open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(EventBusBean bean) {
        if (bean != null) {
            switch (bean.getType()) {
                case "APY_FAIL":
                    break;
                case "APY_SUCCESS":
                    finish();
                    break;
            }
        }
    }
}
