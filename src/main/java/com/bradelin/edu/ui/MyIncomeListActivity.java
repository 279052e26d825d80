/*
 * Shows wallet detail entries from getWalletDetailList as a paged list inside a
 * SmartRefreshLayout. getInitData attaches the adapter, adds a header and requests page 1;
 * pull-to-refresh resets page to 1, and load-more increments it. Every response goes to
 * handleData, which replaces the list or appends to it. The one page counter is shared by all
 * three paths, so handleData and the error handler read it to tell a first-page result from an
 * appended one. Views must be bound before onCreateNew and getInitData touch the bound fields.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.MyIncomeListAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.WalletDetailModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener, so both gestures land in onRefresh and
 * onLoadmore below.
 */
public class MyIncomeListActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {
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
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private MyIncomeListAdapter myIncomeListAdapter;
    private View headView;

    /**
     * 1-based page number sent to the server; the value 1 means the shown list is being replaced
     * rather than extended.
     */
    private int page=1;
    /**
     * Items asked for per request, and also the threshold for ending paging: a response with fewer
     * than 10 items marks that there is no more data.
     */
    private int pageSize=10;
    private List<WalletDetailModel.InfoBean> mData=new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_income_list;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.income_detail);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public void getInitData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        myIncomeListAdapter=new MyIncomeListAdapter(mData);
        myIncomeListAdapter.bindToRecyclerView(mRecycler);
        myIncomeListAdapter.setActivity(this);

        headView=getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank,null);
        // The header is added before the first request, so it sits above every page of entries.
        myIncomeListAdapter.addHeaderView(headView);

        getDataFromNet();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_return, R.id.tv_right_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_right_more:
                break;
        }
    }

    /**
     * Requests the page currently held in page; success goes to handleData, which reads the same
     * counter to choose between replacing and appending.
     */
    private void getDataFromNet() {
        RequestClient.getInstance().getWalletDetailList(String.valueOf(page),String.valueOf(pageSize))
                .subscribe(new ProgressSubscriber<WalletDetailModel>(this,true){
                    @Override
                    public void onNext(WalletDetailModel walletDetailModel) {
                        handleData(walletDetailModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base handling runs first, then the header or footer that started the
                        // request is released.
                        super.onError(e);
                        if (page==1){
                            smartRefreshLayout.finishRefresh();
                        }else {
                            // A failed load-more rolls page back, so the next attempt asks for the
                            // same page instead of skipping it; e.g. a request for page 3 fails,
                            // page returns to 2, and the next onLoadmore requests 3 again.
                            page--;
                            smartRefreshLayout.finishLoadmore();
                        }
                    }
                });
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The increment comes before the request because getDataFromNet reads page directly.
        page++;
        getDataFromNet();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes handleData replace the list and clear any earlier no-more-data
        // state.
        page=1;
        getDataFromNet();
    }

    private void handleData(WalletDetailModel walletDetailModel) {
        // A null model hides the list and shows the empty layout, leaving the adapter's items as
        // they were.
        if (walletDetailModel==null){
            mRecycler.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);
            return;
        }
        if (page==1){
            // For the first page, the refresh header closes after 500 ms, and a no-more-data flag
            // left by an earlier last page is cleared so load-more works again.
            smartRefreshLayout.finishRefresh(500);
            smartRefreshLayout.resetNoMoreData();
            if (walletDetailModel.getInfo().size()>0){
                mEmptyLl.setVisibility(View.GONE);
                mRecycler.setVisibility(View.VISIBLE);
                myIncomeListAdapter.replaceData(walletDetailModel.getInfo());
            }else {
                //无数据

                mRecycler.setVisibility(View.GONE);
                mEmptyLl.setVisibility(View.VISIBLE);
            }
        }else {
            smartRefreshLayout.finishLoadmore(500);
            myIncomeListAdapter.addData(walletDetailModel.getInfo());
        }
        // A short page ends paging: 7 items with pageSize 10 disables load-more until a refresh
        // calls resetNoMoreData. An exactly full last page leaves load-more on, and the next,
        // empty page triggers this check.
        if (walletDetailModel.getInfo().size()<pageSize){
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }
}
