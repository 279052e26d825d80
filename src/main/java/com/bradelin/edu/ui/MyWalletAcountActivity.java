/*
 * Lists wallet bill entries from RequestClient.getWalletBillList, with pull-to-refresh and
 * load-more at 10 entries per page. onCreateNew only wires the refresh listeners. getInitData
 * builds the adapter over mData, adds a blank header and makes the first request. Each response
 * goes through handleData, which replaces the data on page 1, appends on later pages, and flags no
 * more data when a page is short. onError steps page back, so the next load-more asks for the
 * failed page again.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.MyWalletAcountAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.WalletBillListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 */
public class MyWalletAcountActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {


    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.rc_list)
    RecyclerView mRecycler;

    private int page = 1;   //分页处理
    /**
     * Also the threshold in handleData: a response with fewer entries than this ends load-more.
     */
    private int pageSize = 10;
    private View headView;
    /**
     * Only the starting list for the adapter; later updates go through replaceData and addData.
     */
    private List<WalletBillListModel.InfoBean> mData = new ArrayList<>();
    private MyWalletAcountAdapter myWalletAcountAdapter;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_wallet_acount;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.account);

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public void getInitData() {

        // The adapter must exist before getDataFromNet runs, because handleData writes into
        // myWalletAcountAdapter.
        mRecycler.setLayoutManager(new LinearLayoutManager(MyWalletAcountActivity.this));
        myWalletAcountAdapter = new MyWalletAcountAdapter(mData);
        myWalletAcountAdapter.bindToRecyclerView(mRecycler);
        myWalletAcountAdapter.setActivity(MyWalletAcountActivity.this);
        // The blank layout is added as a header, above the bill entries.
        headView = getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
        myWalletAcountAdapter.addHeaderView(headView);
        getDataFromNet();

    }

    @OnClick({R.id.ll_return, R.id.tv_right_more})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_return) {
            finish();
        }
    }

    //获取数据
    private void getDataFromNet() {
        // Requests whatever page currently holds, so callers set page before calling.
        RequestClient.getInstance().getWalletBillList(String.valueOf(page), String.valueOf(pageSize))
                .subscribe(new ProgressSubscriber<WalletBillListModel>(this,true) {
                    @Override
                    public void onNext(WalletBillListModel walletBillListModel) {
                        handleData(walletBillListModel);

                    }

                    // Hands the error to ProgressSubscriber, then ends the indicator and keeps the failed page.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // For example, if load-more to page 3 fails, page goes back to 2, and the
                        // next pull-up requests page 3 again. A failed page 1 only stops the
                        // refresh indicator.
                        if (page > 1) {
                            page--;
                            smartRefreshLayout.finishLoadmore();
                        } else {
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // If this request fails, onError undoes the increment.
        page++;
        getDataFromNet();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getDataFromNet();
    }

    //处理数据
    private void handleData(WalletBillListModel walletBillListModel) {
        if (walletBillListModel != null) {
            //下拉刷新
            if (page == 1) {
                // Page 1 ends the refresh after 500 ms and resets the no-more-data flag left by an
                // earlier short page.
                smartRefreshLayout.finishRefresh(500);
                smartRefreshLayout.resetNoMoreData();

                if (walletBillListModel.getInfo().size()>0) {
                    mEmptyLl.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                    myWalletAcountAdapter.replaceData(walletBillListModel.getInfo());
                } else {
                    //数据为空
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);

                }
            } else {
                smartRefreshLayout.finishLoadmore(500);
                myWalletAcountAdapter.addData(walletBillListModel.getInfo());
            }
            // With pageSize 10, a response of 4 entries ends load-more, while 10 entries keep it
            // available. This applies to page 1 as well.
            if (walletBillListModel.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        } else {
            //数据为空
            mRecycler.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);
            if (page == 1) {
                smartRefreshLayout.finishRefresh();
            } else {
                smartRefreshLayout.finishLoadmore();
            }
        }
    }
}
