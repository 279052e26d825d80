/*
 * Shows the signed-in user's invitation record as a paged list with balance figures, and routes
 * the withdraw button through a chain of checks. onCreateNew reads the token and gold-key count
 * from preferences, and getInitData wires the list adapter and the effective-order link. onResume
 * then fires four requests: user info (only with a token), the current page, balances and the
 * bound card. Pull-to-refresh resets page to 1 and load-more raises it, and setData reads that
 * shared page field to decide whether to replace or append rows. The mechanism flag and the money
 * and card models cached by the async callbacks are what onViewClicked later consults.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.MyManagementAcdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.BindCardModel;
import com.bradelin.edu.ui.bean.MyManagementBean;
import com.bradelin.edu.ui.bean.MyMoneyModel;
import com.bradelin.edu.ui.bean.UserInfoModel;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Implements both SmartRefreshLayout listeners itself, so onRefresh and onLoadmore share the page
 * counter with getManagement and setData.
 */
public class MyManagementActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {


    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    /**
     * 1-based page requested from the server. onRefresh sets it to 1 and onLoadmore raises it
     * before the request. A failed load-more steps it back, so the next attempt asks for the same
     * page.
     */
    private int page = 1;
    private MyManagementAcdapter myManagementAcdapter;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_user_integrel)
    TextView tvUserIntegrel;
    @BindView(R.id.ll_user_integrel)
    LinearLayout llUserIntegrel;
    @BindView(R.id.tv_effectiveOrder)
    TextView tv_effectiveOrder;

    @BindView(R.id.tv_gold_key)

    TextView tvGoldKey;

    @BindView(R.id.ll_gold_key)

    LinearLayout llGoldKey;
    @BindView(R.id.tv_integral_money)
    TextView tvIntegralMoney;
    @BindView(R.id.tv_withdraw)

    TextView tv_withdraw;
    /**
     * token decides whether user info is fetched. goldKey holds the preference integer turned into
     * text, with 0 as the fallback passed in, so a missing preference shows as "0".
     */
    private String token, goldKey;
    /**
     * Last balances reply, kept for the withdraw check. It stays null until getLiveGiftCoin first
     * succeeds, and a click before then only shows a load-error toast.
     */
    private MyMoneyModel mMyMoneyModel;
    /**
     * First read from preferences in getInitData, then overwritten by each getUserInfo reply. "1"
     * shows the effective-order link and blocks withdrawals.
     */
    private String mechanism;
    /**
     * Set only when a card reply carries a non-empty bank card number. Later replies without one
     * do not clear it.
     */
    private BindCardModel mBindCardModel;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_management;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through MyManagementActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        // An empty token skips every getUserInfo call in this screen.
        token = PrefUtils.getString("TOKEN", "");
        goldKey = PrefUtils.getInt("GOLD_KEY", 0) + "";
        if (StringUtils.isNotEmpty(goldKey, true)) {
            tvGoldKey.setText(goldKey);
        } else {
            llGoldKey.setVisibility(View.GONE);
        }
    }

    @Override
    public void getInitData() {
        tvMainTitle.setText(R.string.invitation_record);
        // The adapter attaches itself to rcList, so later replaceData and addData calls update the
        // list directly.
        rcList.setLayoutManager(new LinearLayoutManager(this));
        myManagementAcdapter = new MyManagementAcdapter(R.layout.item_my_management);
        myManagementAcdapter.bindToRecyclerView(rcList);

        mechanism = PrefUtils.getString("MECHANISM", "");
        // Uses the cached flag until getUserInfo brings a fresh one.
        if ("1".equals(mechanism)) {
            tv_effectiveOrder.setVisibility(View.VISIBLE);
        } else {
            tv_effectiveOrder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(token)) {
            getUserInfo();
        }
        // Runs on every return to the screen, with a progress dialog and the page value as it
        // stands. The bound card is fetched only here, not on refresh.
        getManagement(true);
        getLiveGiftCoin();
        getBindCard();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

        // Raised before the request so setData sees page > 1 and appends instead of replacing.
        page++;
        if (!TextUtils.isEmpty(token)) {
            getUserInfo();
        }
        getManagement(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to 1 makes setData replace the adapter contents and reset the no-more-data
        // state.
        page = 1;
        if (!TextUtils.isEmpty(token)) {
            getUserInfo();
        }
        // Passes false for showDialog, unlike onResume, so a pull gesture shows no dialog.
        getManagement(false);
        getLiveGiftCoin();
    }

    private void getManagement(boolean showDialog) {
        // Asks for the current page with a fixed size of 10, which the < 10 check in setData
        // depends on to detect the last page.
        RequestClient.getInstance().myManagement(String.valueOf(page), "10")
                .subscribe(new ProgressSubscriber<MyManagementBean>(this, showDialog) {
                    @Override
                    public void onNext(MyManagementBean myManagementBean) {
                        setData(myManagementBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a load-more failure rolls back. If page 3 fails, page returns to 2
                        // and the footer stops. A failed first page leaves page at 1.
                        if (page > 1) {
                            page--;
                            smartRefreshLayout.finishLoadmore();
                        }
                    }
                });
    }

    private void setData(MyManagementBean myManagementBean) {
        // A null reply hides the list and shows the empty view on any page.
        if (myManagementBean != null) {
            //设置邀请人数
            tvSize.setText(myManagementBean.getCount());
            // Page 1 is the first-load or refresh path, and the header is finished here.
            if (page == 1) {//刷新success
                // finishRefresh takes a delay in milliseconds, here 500.
                smartRefreshLayout.finishRefresh(500);
                // Clears an earlier no-more-data footer so a refreshed list can load more again.
                smartRefreshLayout.resetNoMoreData();
                if (myManagementBean.getInfo().size() > 0) {
                    mEmptyLl.setVisibility(View.GONE);
                    rcList.setVisibility(View.VISIBLE);
                    //设置数据
                    myManagementAcdapter.replaceData(myManagementBean.getInfo());
                } else {
                    rcList.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            } else {//加载 success
                // Appends the new rows below those already shown.
                smartRefreshLayout.finishLoadmore(500);
                myManagementAcdapter.addData(myManagementBean.getInfo());
            }
            // A short page marks the end. With 10 per request, a reply of 7 rows turns off further
            // load-more, while exactly 10 leaves it on.
            if (myManagementBean.getInfo().size() < 10) {//如果没有更多页
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }

        } else {
            rcList.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches balances without a dialog and caches the reply for onViewClicked. Each of the three
     * fields is written only when present, so a null field keeps whatever its view showed before.
     */
    private void getLiveGiftCoin() {
        RequestClient.getInstance().getUserMoney().subscribe(new ProgressSubscriber<MyMoneyModel>(this, false) {
            @Override
            public void onNext(MyMoneyModel myMoneyModel) {
                mMyMoneyModel = myMoneyModel;
                if (myMoneyModel != null) {
                    if (myMoneyModel.getInfo().getIntegral() != null) {
                        // A bare "0" becomes "0.00". Any other string is shown as the server sent
                        // it.
                        if (StringUtils.equals("0", myMoneyModel.getInfo().getIntegral())) {
                            tv_integral.setText("0.00");
                        } else {
                            tv_integral.setText(myMoneyModel.getInfo().getIntegral());
                        }
                    }
                    if (myMoneyModel.getInfo().getScore() != null) {
                        if (StringUtils.equals("0", myMoneyModel.getInfo().getScore())) {
                            tvUserIntegrel.setText("0.00");
                        } else {
                            tvUserIntegrel.setText(myMoneyModel.getInfo().getScore());
                        }
                    }
                    if (myMoneyModel.getInfo().getIntegral_withdrawal() != null) {
                        // Three spellings of zero give the same label. For example, "0.0" shows as
                        // "≈ 0.00 CNY" and "12.5" as "≈ 12.5 CNY".
                        if (StringUtils.equals("0", myMoneyModel.getInfo().getIntegral_withdrawal()) ||
                                StringUtils.equals("0.0", myMoneyModel.getInfo().getIntegral_withdrawal()) ||
                                StringUtils.equals("0.00", myMoneyModel.getInfo().getIntegral_withdrawal())) {
                            tvIntegralMoney.setText("≈ 0.00 CNY");
                        } else {
                            tvIntegralMoney.setText("≈ " + myMoneyModel.getInfo().getIntegral_withdrawal() + " CNY");
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Shared handler for five views. The three navigation cases go through JugeAndOpenActivity,
     * while withdraw runs its own checks.
     */
    @OnClick({R.id.ll_acount_detail, R.id.tv_invite_friends, R.id.ll_withdraw_integrel, R.id.ll_return, R.id.tv_effectiveOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;

            case R.id.ll_acount_detail:
                JugeAndOpenActivity(IntegralDetailListActivity.class);
                break;

            case R.id.tv_effectiveOrder:
                JugeAndOpenActivity(EffectiveOrderSearchActivity.class);
                break;

            case R.id.tv_invite_friends:
                JugeAndOpenActivity(InviteFriendActivity.class);
                break;

            case R.id.ll_withdraw_integrel:
                //提现
                if (mMyMoneyModel == null) {
                    ToastUtils.showToastShort(R.string.load_data_error);
                    return;
                }
                if ("1".equals(mechanism)) {
                    ToastUtils.showToastShort(R.string.the_integral_of_machanism_can_not_withdraw);
                } else {
                    // With no cached card, the user is sent to bind one instead of withdrawing.
                    if (mBindCardModel != null) {
                        if (mMyMoneyModel.getInfo() != null && StringUtils.isNotEmpty(mMyMoneyModel.getInfo().getIntegral_withdrawal(), true)) {
                            // Double.valueOf parses the string, so "0.5" is refused with a toast
                            // while "1" or "25.30" opens the withdraw screen. A non-numeric string
                            // throws NumberFormatException here.
                            if (Double.valueOf(mMyMoneyModel.getInfo().getIntegral_withdrawal()) < 1) {
                                ToastUtils.showToastShort(R.string.the_money_of_withdraw_must_not_null);
                            } else {

                                // Passes the raw amount string as money_amount, along with type
                                // "2".
                                startActivity(new Intent(this, WithdrawFirstActivity.class)
                                        .putExtra("money_amount", mMyMoneyModel.getInfo().getIntegral_withdrawal())
                                        .putExtra("type", "2"));
                            }

                        } else {
                            ToastUtils.showToastShort(R.string.can_not_withdraw_now);
                        }

                    } else {
                        startActivity(new Intent(this, WithdrawBindCardActivity.class));
                    }

                }
                break;
        }
    }

    /**
     * Stores the profile fields in preferences, updates mechanism and re-applies the
     * effective-order visibility, so a changed flag takes effect while the screen is open.
     */
    private void getUserInfo() {
        RequestClient.getInstance().getUserInfo().subscribe(new ProgressSubscriber<UserInfoModel>(this, false) {
            @Override
            public void onNext(UserInfoModel userInfoModel) {
                PrefUtils.setString("VIP", userInfoModel.getVip());
                PrefUtils.setString("PHONE", userInfoModel.getPhone());
                PrefUtils.setString("NICKNAME", userInfoModel.getNickname());
                PrefUtils.setString("HEADING", userInfoModel.getHeadimg());
                PrefUtils.setString("MECHANISM", userInfoModel.getMechanism());

                // Updates the field the withdraw check reads, not only the preference.
                mechanism = userInfoModel.getMechanism();

                if ("1".equals(userInfoModel.getMechanism())) {
                    tv_effectiveOrder.setVisibility(View.VISIBLE);
                } else {
                    tv_effectiveOrder.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    /**
     * Only caches the reply. A reply without a card number leaves mBindCardModel as it was.
     */
    private void getBindCard() {
        RequestClient.getInstance().getBindCard().subscribe(new ProgressSubscriber<BindCardModel>(this, false) {
            @Override
            public void onNext(BindCardModel model) {

                if (model != null && !StringUtils.isEmpty(model.getBank_card())) {
                    mBindCardModel = model;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

}
