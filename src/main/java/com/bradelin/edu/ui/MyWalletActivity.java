/*
 * Shows the user's wallet: a balance, withdrawable and coin totals, and a three-column grid of
 * coin top-up options, all fetched through RequestClient, plus the bound bank card, fetched again
 * on every resume. Pull-to-refresh resets page to 1 and requests the account data again. The
 * latest account response and bound card are kept in fields that the withdraw button reads to pick
 * the withdraw screen, the bind-card screen or an error toast; the other buttons close the screen,
 * open another screen or show a not-yet-open toast.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.LiveCoinListAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.BindCardModel;
import com.bradelin.edu.ui.bean.MyWalletAcountModel;
import com.bradelin.edu.ui.bean.TopupMoneyModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.tv_wallect_name)
    TextView tvWallectName;
    @BindView(R.id.iv_coin)
    ImageView ivCoin;
    @BindView(R.id.ll_wallet_coin)
    LinearLayout llWalletCoin;
    @BindView(R.id.tv_wallet_money_amount)
    TextView tvWalletMoneyAmount;
    @BindView(R.id.rl_wallet_topup)
    RelativeLayout rlWalletTopup;
    @BindView(R.id.rl_wallet_withdraw)
    RelativeLayout rlWalletWithdraw;
    @BindView(R.id.rc_list)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_income_detail)
    TextView tvIncomeDetail;
    @BindView(R.id.iv_acount_status)
    ImageView ivAcountStatus;
    @BindView(R.id.tv_acount_status)
    TextView tvAcountStatus;
    @BindView(R.id.ll_acount_status)
    LinearLayout llAcountStatus;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_total_uton)
    TextView tvTotalUton;
    @BindView(R.id.btn_income_withdraw)
    Button btnIncomeWithdraw;
    @BindView(R.id.ll_live_income)
    LinearLayout llLiveIncome;
    @BindView(R.id.ll_live_enter)
    RelativeLayout llLiveEnter;

    private LiveCoinListAdapter liveCoinListAdapter;
    /**
     * Sent as strings with each account request; refresh resets page to 1 and load-more adds one,
     * so one load-more after a refresh asks for page 2 with pageSize 10.
     */
    private int pageSize = 10;
    private int page = 1;
    /**
     * Latest non-null account response; while it is still null the withdraw button only shows a
     * load-error toast.
     */
    private MyWalletAcountModel mMyWalletAcountModel;
    private String teacher_id;
    /**
     * Set only when a card response has a non-empty bank card and never cleared, so one earlier
     * card keeps the withdraw path open.
     */
    private BindCardModel mBindCardModel;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.my_account);
        tvRightMore.setVisibility(View.VISIBLE);
        tvRightMore.setText(R.string.account);
        teacher_id = getIntent().getStringExtra("teacher_id");

        // With load-more off, only pull-to-refresh reaches getIncomeData after the first load,
        // though the load-more listener is still registered.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

        // The adapter is built over mData itself, so getLivePayList refills that list in place and
        // then only calls notifyDataSetChanged.
        mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        liveCoinListAdapter = new LiveCoinListAdapter(mData);
        mRecycler.setAdapter(liveCoinListAdapter);
        liveCoinListAdapter.setActivity(this);
        getLivePayList();
        getIncomeData();


    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        getIncomeData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getIncomeData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void getInitData() {
        // Only a non-empty teacher_id from the intent makes the live-income and live-enter
        // sections visible.
        if (StringUtils.isNotEmpty(teacher_id, true)) {
            int teacher = Integer.parseInt(teacher_id);
            llLiveIncome.setVisibility(View.VISIBLE);
            llLiveEnter.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Being in onResume, a card bound while another screen was in front is fetched when this
        // one comes back.
        getBindCard();
    }

    private void getIncomeData() {
        // Each response replaces the shown account state; page only picks what the server is asked
        // for, and nothing is appended.
        RequestClient.getInstance().getWalletAcountList(String.valueOf(page), String.valueOf(pageSize)).subscribe(new ProgressSubscriber<MyWalletAcountModel>(this, true) {
            @Override
            public void onNext(MyWalletAcountModel myWalletAcountModel) {
                if (myWalletAcountModel == null) {
                    // Every outcome, a null body, a normal body or an error, ends the refresh
                    // animation after a 500 ms delay, so the spinner does not stay up.
                    smartRefreshLayout.finishRefresh(500);
                    return;
                }
                mMyWalletAcountModel = myWalletAcountModel;
                updateUI(myWalletAcountModel);
                smartRefreshLayout.finishRefresh(500);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                smartRefreshLayout.finishRefresh(500);
            }
        });
    }

    private void updateUI(MyWalletAcountModel myWalletAcountModel) {
        if (myWalletAcountModel.getAccount() == null) {
            return;
        }
        // An empty balance shows 0, but an empty withdrawal or money value leaves the previous
        // text; withdrawal 12.30 shows as ¥ 12.30, and money 50 is appended right after the
        // total_u_coin string.
        if (StringUtils.isNotEmpty(myWalletAcountModel.getAccount().getBalance(), true)) {
            tvWalletMoneyAmount.setText(myWalletAcountModel.getAccount().getBalance());
        } else {
            tvWalletMoneyAmount.setText("0");
        }
        if (StringUtils.isNotEmpty(myWalletAcountModel.getAccount().getWithdrawal(), true)) {
            tvTotalMoney.setText("¥ " + myWalletAcountModel.getAccount().getWithdrawal());
        }
        if (StringUtils.isNotEmpty(myWalletAcountModel.getAccount().getMoney(), true)) {
            tvTotalUton.setText(getString(R.string.total_u_coin) + myWalletAcountModel.getAccount().getMoney());
        }

    }


    @OnClick({R.id.ll_return, R.id.rl_wallet_topup, R.id.rl_wallet_withdraw, R.id.tv_right_more, R.id.tv_income_detail, R.id.btn_income_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.rl_wallet_topup:
                ToastUtils.showToastShort(R.string.not_yet_open);
                break;
            case R.id.rl_wallet_withdraw:
                ToastUtils.showToastShort(R.string.not_yet_open);
                break;
            case R.id.tv_right_more:
                startActivity(new Intent(this, MyWalletAcountActivity.class));
                break;
            case R.id.tv_income_detail:
                startActivity(new Intent(this, MyIncomeListActivity.class));
                break;
            case R.id.btn_income_withdraw:
                // Order of checks: no account response gives a load-error toast; no bound card
                // opens WithdrawBindCardActivity; a missing or empty withdrawal gives a
                // cannot-withdraw toast; below 1 gives another toast; otherwise
                // WithdrawFirstActivity opens.
                if (mMyWalletAcountModel == null){
                    ToastUtils.showToastShort(R.string.load_data_error);
                    return;
                }
                if (mBindCardModel != null){
                    if (mMyWalletAcountModel.getAccount() != null&&StringUtils.isNotEmpty(mMyWalletAcountModel.getAccount().getWithdrawal(),true)){
                        // The test uses the parsed double: 0.50 stops here, 1 or 12.30 pass, and
                        // the extra carries the original string with type 1.
                        if (Double.valueOf(mMyWalletAcountModel.getAccount().getWithdrawal())<1) {
                            ToastUtils.showToastShort(R.string.the_money_of_withdraw_must_not_null);
                            return;
                        }
                        startActivity(new Intent(this,WithdrawFirstActivity.class).putExtra("money_amount",""+mMyWalletAcountModel.getAccount().getWithdrawal()).putExtra("type","1"));
                    }else {
                        ToastUtils.showToastShort(R.string.can_not_withdraw_now);
                    }
                }else {
                    startActivity(new Intent(this,WithdrawBindCardActivity.class));
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up each @BindView id in the activity's window and wires the
        // @OnClick ids to onViewClicked, so the layout must be in place when this line runs.
        ButterKnife.bind(this);

    }

    /**
     * Shared with liveCoinListAdapter, so it is cleared and refilled, never replaced.
     */
    private List<TopupMoneyModel.ListBean> mData = new ArrayList<>();

    //图币充值列表
    private void getLivePayList() {
        RequestClient.getInstance().getCoinList().subscribe(new ProgressSubscriber<TopupMoneyModel>(this, false) {
            @Override
            public void onNext(TopupMoneyModel topupMoneyModel) {
                // An empty list keeps the options already shown rather than blanking the grid.
                if (topupMoneyModel.getList().size() > 0) {
                    mData.clear();
                    mData.addAll(topupMoneyModel.getList());
                    liveCoinListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void getBindCard() {
        RequestClient.getInstance().getBindCard().subscribe(new ProgressSubscriber<BindCardModel>(this, false) {
            @Override
            public void onNext(BindCardModel bindCardModel) {
                // A response with no bank card leaves mBindCardModel as it was.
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
}
