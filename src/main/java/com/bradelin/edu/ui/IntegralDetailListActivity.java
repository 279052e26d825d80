/*
 * Lists the user's integral detail records page by page, with pull-to-refresh and load-more
 * driving a shared page counter. getInitData sets up the adapter with a blank header and loads
 * page 1. Refresh resets the counter to 1 and load-more increments it. Each response goes through
 * handleData, which replaces the list for page 1, appends for later pages and shows an empty view
 * when page 1 has nothing. A failed request rolls the counter back by one unless it is already 1.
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
import com.bradelin.edu.adapter.MyIntegralAcountAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.MyIntegralDetailModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailListActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.ll_right_image)
    LinearLayout llRightImage;
    @BindView(R.id.rc_list)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private MyIntegralAcountAdapter myWalletAcountAdapter;
    private View headView;

    /**
     * 1-based page number of the current request; handleData reads it to decide between replacing
     * and appending.
     */
    private int page = 1;
    /**
     * Records per request; a response with fewer items than this ends load-more.
     */
    private int pageSize = 10;
    private List<MyIntegralDetailModel.InfoBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_integral_detail_list;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.withdraw_detail);
        // Both gestures use this activity as their listener and drive the same page field.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public void getInitData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        myWalletAcountAdapter = new MyIntegralAcountAdapter(mData);
        myWalletAcountAdapter.bindToRecyclerView(mRecycler);
        myWalletAcountAdapter.setActivity(this);
        // Inflated with no parent and added once as the adapter's header, above the records.
        headView = getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
        myWalletAcountAdapter.addHeaderView(headView);
        getDataFromNet();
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

    private void getDataFromNet() {
        // The request passes a fixed "2" plus the page number and page size as strings.
        RequestClient.getInstance().getIntegralDetail("2", String.valueOf(page), String.valueOf(pageSize))
                .subscribe(new ProgressSubscriber<MyIntegralDetailModel>(this, true) {
                    @Override
                    public void onNext(MyIntegralDetailModel myWalletAccountModel) {
                        handleData(myWalletAccountModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Undoes the increment from onLoadmore so the next load-more retries the
                        // same page; page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Incremented before the request so that getDataFromNet asks for the next page.
        page++;
        getDataFromNet();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getDataFromNet();
    }

    private void handleData(MyIntegralDetailModel myWalletAccountModel) {
        if (myWalletAccountModel != null) {
            // Page 1 always finishes the refresh and re-enables load-more, then shows either the
            // records or the empty view.
            if (page == 1) {
                smartRefreshLayout.finishRefresh(500);
                smartRefreshLayout.resetNoMoreData();
                if (myWalletAccountModel.getInfo().size() > 0) {
                    mEmptyLl.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                    myWalletAcountAdapter.replaceData(myWalletAccountModel.getInfo());
                } else {
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);

                }
            } else {
                smartRefreshLayout.finishLoadmore(500);
                // Later pages are appended; an empty later page adds nothing and then ends
                // load-more through the size check below.
                myWalletAcountAdapter.addData(myWalletAccountModel.getInfo());
            }
            // For example, 4 records on page 1 replace the list and, being fewer than 10, disable
            // load-more; exactly 10 keeps it enabled.
            if (myWalletAccountModel.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        } else {
            // A null model on a later page finishes load-more and keeps the loaded list; on the
            // first page it hides the list and shows the empty view.
            if (page > 1) {
                smartRefreshLayout.finishLoadmore(500);
                return;
            }
            mRecycler.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);

        }

    }
}
