/*
 * Wallet screen that shows account balances, lets the user withdraw, and tops up the balance
 * through a WeChat payment. The account figures come from getIncomeData on create, resume, refresh
 * and load-more, and getBindCard on resume records whether a bank card is bound, which decides the
 * path the withdraw button takes. A top-up amount is chosen either by tapping a preset tile or by
 * typing it; both paths write the shared fields setOrderId and payType, and currentPosition
 * remembers the last tile so that clearing the text falls back to it. Submitting checks the pay
 * checkbox and a 100 to 50000 range, then wechatPay asks the server for a charge order and
 * requestWechat passes the returned fields to the WeChat SDK.
 */
package com.bradelin.edu.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.NewLiveCoinListAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.BindCardModel;
import com.bradelin.edu.ui.bean.ChargeBalanceBean;
import com.bradelin.edu.ui.bean.MyWalletAcountModel;
import com.bradelin.edu.ui.bean.TopupMoneyModel;
import com.bradelin.edu.ui.login.HsLagelDetailActivity;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class NewMyWalletActivity extends BaseActivity implements OnRefreshListener,OnLoadmoreListener {

    /**
     * Mirrors the pay-method checkbox; submit refuses to continue while it is false. The checkbox
     * listener and the rl_wechat_chance toggle both write it.
     */
    private boolean isCheckPay = true;
    /**
     * Created and registered in onCreateNew; requestWechat uses it to check that WeChat is
     * installed and to send the payment request.
     */
    private IWXAPI api;
    @BindView(R.id.tv_wallet_money_amount)
    TextView tvWalletMoneyAmount;
    @BindView(R.id.iv_coin)
    ImageView ivCoin;
    @BindView(R.id.tv_total_uton)
    TextView tvTotalUton;
    @BindView(R.id.et_money_input)
    EditText etMoneyInput;
    @BindView(R.id.cb_checkbox)
    CheckBox cbCheckbox;
    @BindView(R.id.btn_income_withdraw)
    Button btnIncomeWithdraw;
    @BindView(R.id.rc_list)
    RecyclerView mRecycler;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.rl_wallet_topup)
    RelativeLayout rlWalletTopup;
    @BindView(R.id.rl_wallet_withdraw)
    RelativeLayout rlWalletWithdraw;
    @BindView(R.id.tv_income_detail)
    TextView tvIncomeDetail;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_wallet_coin)
    LinearLayout llWalletCoin;
    @BindView(R.id.rl_wechat_chance)
    RelativeLayout rlWechatChance;
    @BindView(R.id.ll_charge_monry_leg)
    LinearLayout llChargeMonryLeg;
    @BindView(R.id.ll_live_income)
    LinearLayout llLiveIncome;
    @BindView(R.id.ll_live_enter)
    RelativeLayout llLiveEnter;
    @BindView(R.id.tv_wallect_name)
    TextView tvWallectName;
    /**
     * Last account response; the withdraw button reports a load error while this is still null.
     */
    private MyWalletAcountModel mMyWalletAcountModel;
    private String teacher_id;
    private NewLiveCoinListAdapter liveCoinListAdapter;
    /**
     * Amount string sent to chargeBalance. It starts at "100", so submitting without tapping or
     * typing anything charges 100, exactly the lowest amount the submit check accepts.
     */
    private String setOrderId = "100";
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private int pageSize = 10;
    private int page = 1;
    @BindView(R.id.ll_acount_status)
    LinearLayout llAcountStatus;
    @BindView(R.id.iv_acount_status)
    ImageView ivAcountStatus;
    @BindView(R.id.tv_acount_status)
    TextView tvAcountStatus;
    /**
     * Set only when the server returns a non-empty bank card; while it is null, withdraw opens the
     * card binding screen.
     */
    private BindCardModel mBindCardModel;
    /**
     * Index of the last preset tile tapped; the text watcher reselects this tile when the typed
     * amount is cleared.
     */
    private int currentPosition = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_my_wallet;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        tvMainTitle.setText(R.string.my_account);
        tvRightMore.setVisibility(View.GONE);
        teacher_id = getIntent().getStringExtra("teacher_id");

        // Load-more is turned off here, so only pull-to-refresh reaches this activity unless
        // load-more is enabled again.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

        // Preset amounts are laid out three per row.
        mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        liveCoinListAdapter = new NewLiveCoinListAdapter();
        mRecycler.setAdapter(liveCoinListAdapter);
        liveCoinListAdapter.setActivity(this);

        // The preset list is fetched once, on creation; the account figures are also fetched again
        // in onResume.
        getLivePayList();
        getIncomeData();


    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // getIncomeData passes the result to updateUI, which overwrites the header figures rather
        // than appending, so a higher page only changes which page is requested.
        page++;
        getIncomeData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard of the amount field when the screen leaves the foreground.
        closeKeybord(this,etMoneyInput);
    }

    public void closeKeybord(Context context,EditText etMoneyInput)
    {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field's window token identifies the window whose keyboard is hidden; flag 0 requests
        // no special hide mode.
        imm.hideSoftInputFromWindow(etMoneyInput.getWindowToken(),0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getIncomeData();
    }

    @Override
    public void getInitData() {
        // A non-empty teacher_id extra hides the live income and live entry sections; the value
        // must parse as an int, or Integer.valueOf throws NumberFormatException.
        if (StringUtils.isNotEmpty(teacher_id,true)) {
            int teacherId = Integer.valueOf(teacher_id);
            llLiveIncome.setVisibility(View.GONE);
            llLiveEnter.setVisibility(View.GONE);
        }

        // Keeps isCheckPay in step with the checkbox and shows a toast when it is unticked.
        cbCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isCheckPay = b;
                if (!isCheckPay){
                    ToastUtils.showCenterToast("当前可选择微信支付!");
                }
            }
        });

        etMoneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typed text becomes the amount itself, no tile stays selected (-1), and payType
                // switches to 2 so wechatPay checks the typed value.
                if (StringUtils.isNotEmpty(editable.toString(),true)) {
                    setOrderId = editable.toString();
                    liveCoinListAdapter.setItemSel(-1);
                    payType = 2;
                }else {
                    // With the field empty, the last tapped tile is selected again and its id
                    // becomes the amount; before the preset list has loaded the size is 0, so the
                    // amount becomes "" and submit asks the user to choose.
                    liveCoinListAdapter.setItemSel(currentPosition);
                    setOrderId = currentPosition < liveCoinListAdapter.getData().size()
                            ? liveCoinListAdapter.getData().get(currentPosition).getId() : "";
                    payType = 1;
                }

                // A lone "0" is cleared; clearing fires this watcher again with empty text, so the
                // amount falls back to the selected tile, whereas "05" is kept.
                if ("0".equals(editable.toString()) && editable.toString().length() == 1) {
                    editable.clear();
                }
            }
        });
        liveCoinListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // currentPosition is set before the field is cleared below, because clearing runs
                // the empty-text branch of the watcher, which reselects currentPosition and would
                // otherwise restore the previous tile.
                currentPosition = position;
                liveCoinListAdapter.setItemSel(position);
                setOrderId = liveCoinListAdapter.getData().get(position).getId();
                etMoneyInput.setText("");
                closeKeybord(NewMyWalletActivity.this,etMoneyInput);
                etMoneyInput.clearFocus();
                payType = 1;
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns, so a card bound on WithdrawBindCardActivity is known
        // when the user comes back.
        getBindCard();
        getIncomeData();

    }

    private void getIncomeData() {

        RequestClient.getInstance().getWalletAcountList(String.valueOf(page), String.valueOf(pageSize))
                .subscribe(new ProgressSubscriber<MyWalletAcountModel>(this, true) {
                    @Override
                    public void onNext(MyWalletAcountModel response) {
                        // The refresh animation is stopped before the null check, so it also ends
                        // when the response is null.
                        smartRefreshLayout.finishRefresh(500);
                        if (response == null) return;
                        mMyWalletAcountModel = response;
                        updateUI(mMyWalletAcountModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors also end the refresh animation, which would otherwise keep
                        // spinning.
                        smartRefreshLayout.finishRefresh(500);
                    }
                });
    }

    private void updateUI(MyWalletAcountModel bean) {
        // The balance shows "0" when missing, while the withdrawable and coin totals below change
        // only when present and otherwise keep their previous text, e.g. a withdrawal of "12.5"
        // shows as "¥ 12.5".
        if (bean.getAccount() != null && StringUtils.isNotEmpty(bean.getAccount().getBalance(), true)) {
            tvWalletMoneyAmount.setText(String.valueOf(bean.getAccount().getBalance()));
        } else {
            tvWalletMoneyAmount.setText("0");
        }
        if (bean.getAccount() != null && StringUtils.isNotEmpty(bean.getAccount().getWithdrawal(),true)){
            tvTotalMoney.setText("¥ " + bean.getAccount().getWithdrawal() );
        }

        if (bean.getAccount() != null && StringUtils.isNotEmpty(bean.getAccount().getMoney(),true)){
            tvTotalUton.setText(getString(R.string.total_u_coin) + bean.getAccount().getMoney());
        }

    }

    @OnClick({R.id.btn_income_withdraw, R.id.rl_wallet_topup, R.id.rl_wallet_withdraw, R.id.tv_income_detail, R.id.tv_right_more, R.id.ll_return, R.id.tv_submit, R.id.rl_wechat_chance, R.id.ll_charge_monry_leg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_income_withdraw://提现
                // Withdrawal needs the account loaded; without a bound card the user is sent to
                // bind one first.
                if (mMyWalletAcountModel == null) {
                    ToastUtils.showToastShort(R.string.load_data_error);
                    return;
                }

                if (mBindCardModel != null) {
                    if (mMyWalletAcountModel.getAccount() != null && StringUtils.isNotEmpty(mMyWalletAcountModel.getAccount().getWithdrawal(), true)) {
                        // The withdrawable amount is parsed as a double and must be at least 1:
                        // "0.5" is refused, while "1" opens WithdrawFirstActivity with the amount
                        // and type "1". A non-numeric value throws NumberFormatException.
                        double incomeDouble = Double.valueOf(mMyWalletAcountModel.getAccount().getWithdrawal());
                        if (incomeDouble < 1) {
                            ToastUtils.showToastShort(R.string.the_money_of_withdraw_must_not_null);
                            return;
                        }
                        startActivity(new Intent(NewMyWalletActivity.this, WithdrawFirstActivity.class)
                                .putExtra("money_amount", mMyWalletAcountModel.getAccount().getWithdrawal() + "")
                                .putExtra("type", "1"));
                    } else {
                        ToastUtils.showToastShort(R.string.can_not_withdraw_now);
                    }
                } else {
                    startActivity(new Intent(NewMyWalletActivity.this, WithdrawBindCardActivity.class));
                }
                break;

            // Top-up and withdraw rows only show a "not yet open" toast.
            case R.id.rl_wallet_topup:
                ToastUtils.showToastShort(R.string.not_yet_open);
                break;
            case R.id.rl_wallet_withdraw:
                ToastUtils.showToastShort(R.string.not_yet_open);
                break;
            case R.id.tv_income_detail://收益明细
                startActivity(new Intent(NewMyWalletActivity.this, MyIncomeListActivity.class));
                break;
            case R.id.tv_right_more://账户动态
                startActivity(new Intent(NewMyWalletActivity.this, MyWalletAcountActivity.class));
                break;

            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_charge_monry_leg:
                startActivity(new Intent(NewMyWalletActivity.this, HsLagelDetailActivity.class).putExtra("type", "3"));
                break;
            case R.id.tv_submit://充值支付
                // Submit order: pay checkbox first, then the amount. The amount is parsed as an
                // int and accepted from 100 to 50000 inclusive: "99" and "50001" are refused and
                // "50000" passes. A decimal such as "100.5" makes Integer.valueOf throw
                // NumberFormatException.
                if (!isCheckPay) {
                    ToastUtils.showCenterToast("请勾选支付方式");//微信支付
                    return;
                }

                if (StringUtils.isNotEmpty(setOrderId, true)) {
                    int setOrderIdInt = Integer.valueOf(setOrderId);
                    if (setOrderIdInt < 100) {
                        ToastUtils.showToastShort(R.string.the_money_of_charge_must_not_null);
                        return;
                    }
                    if (setOrderIdInt > 50000) {
                        ToastUtils.showToastShort(R.string.the_money_of_charge_beyone_the_most);
                        return;
                    }
                    wechatPay(setOrderId);
                } else {
                    ToastUtils.showCenterToast("请选择或填写您要充值的金额");
                }
                break;
            case R.id.rl_wechat_chance:

                // Flips the pay choice and updates the checkbox; setChecked runs the checkbox
                // listener, which stores the same value in isCheckPay again.
                if (isCheckPay){
                    isCheckPay = false;//微信支付
                    ToastUtils.showCenterToast("请勾选支付方式!");
                }else {
                    isCheckPay = true;//微信支付
                }
                cbCheckbox.setChecked(isCheckPay);
                break;
        }
    }

    /**
     * 1 means the amount came from a preset tile, 2 means it was typed; set by the text watcher
     * and the tile click, read by wechatPay.
     */
    private int payType = 1;//1接口获取数据，2输入金额

    private void wechatPay(String moneyAmount) {
        // For a typed amount the trimmed field text is checked again against 100 before any
        // request is made.
        if (payType == 2) {//自定义输入方式
            String trim = etMoneyInput.getText().toString().trim();
            if (Integer.valueOf(trim) < 100) {
                ToastUtils.showToastShort("自定义充值金额必须≥100元,请重新输入");
                return;
            }
        }
        LogUtils.w("setOrderId:" + setOrderId);
        // The server creates the charge for this amount; its response carries the fields that
        // requestWechat copies into the payment request.
        RequestClient.getInstance().chargeBalance(moneyAmount)
                .subscribe(new ProgressSubscriber<ChargeBalanceBean>(this, true) {
                    @Override
                    public void onNext(ChargeBalanceBean response) {
                        LogUtils.w("chargeBalanceBean:" + response);
                        requestWechat(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void getLivePayList() {

        RequestClient.getInstance().getCoinList()
                .subscribe(new ProgressSubscriber<TopupMoneyModel>(this, false) {
                    @Override
                    public void onNext(TopupMoneyModel coinLlistModel) {
                        // The server list is only checked for being non-empty; its entries are
                        // then replaced by six fixed presets from 100 to 50000 whose id equals
                        // their label, so every preset id falls inside the range submit accepts.
                        if (coinLlistModel.getList().size() > 0) {
                            List<TopupMoneyModel.ListBean> list = new ArrayList<>();
                            TopupMoneyModel.ListBean listBean0 = new TopupMoneyModel.ListBean("100", "100");
                            TopupMoneyModel.ListBean listBean1 = new TopupMoneyModel.ListBean("1000", "1000");
                            TopupMoneyModel.ListBean listBean2 = new TopupMoneyModel.ListBean("3000", "3000");
                            TopupMoneyModel.ListBean listBean3 = new TopupMoneyModel.ListBean("10000", "10000");
                            TopupMoneyModel.ListBean listBean4 = new TopupMoneyModel.ListBean("30000", "30000");
                            TopupMoneyModel.ListBean listBean5 = new TopupMoneyModel.ListBean("50000", "50000");
                            list.add(listBean0);
                            list.add(listBean1);
                            list.add(listBean2);
                            list.add(listBean3);
                            list.add(listBean4);
                            list.add(listBean5);
                            coinLlistModel.getList().clear();

                            coinLlistModel.setList(list);
                            liveCoinListAdapter.replaceData(coinLlistModel.getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });

    }

    private void getBindCard() {
        RequestClient.getInstance().getBindCard()
                .subscribe(new ProgressSubscriber<BindCardModel>(this, false) {
                    @Override
                    public void onNext(BindCardModel bindCardModel) {
                        // A response without a bank card number leaves mBindCardModel as it was,
                        // which is null until a card has been seen.
                        if (bindCardModel == null || StringUtils.isEmpty(bindCardModel.getBank_card())) {
                            return;
                        }
                        mBindCardModel = bindCardModel;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 请求微信支付
     *
     * @param response
     */
    private void requestWechat(ChargeBalanceBean response) {
        // Copies the charge fields from the response into a PayReq, turns the timestamp into a
        // string, and hands the request to the WeChat app when it is installed; otherwise a toast
        // explains why nothing happens. No result of the payment is handled here.
        if (response == null) {
            return;
        }
        String appId = response.getInfo().getAppid();
        String nonceStr = response.getInfo().getNoncestr();
        String partnerId = response.getInfo().getPartnerid();
        String prepayId = response.getInfo().getPrepayid();
        String sign = response.getInfo().getSign();
        String packageValue = response.getInfo().getPackageX();
        String timeStamp = String.valueOf(response.getInfo().getTimestamp());
        PayReq request = new PayReq();
        // 微信的标识符
        request.appId = appId;
        // 随机串，防重发
        request.nonceStr = nonceStr;
        // 扩展字段
        request.packageValue = packageValue;
        // 商家id
        request.partnerId = partnerId;
        // 预订单编号
        request.prepayId = prepayId;
        // 时间戳
        request.timeStamp = timeStamp;
        // 签名
        request.sign = sign;
        //判断是否安装微信客户端
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToastShort(R.string.you_has_not_install_wechat);
            return;
        }
        api.sendReq(request);
    }
}
