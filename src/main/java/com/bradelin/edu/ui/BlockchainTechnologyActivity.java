/*
 * Shows a paged list from the request client in a RecyclerView, inside a SmartRefreshLayout that
 * adds pull-to-refresh and load-more. onCreateNew picks a two-column grid in landscape or a
 * one-column list in portrait, then builds the adapter from the intent's "type" extra. getInitData
 * registers this activity as both refresh listeners and fetches page 1, so it relies on
 * onCreateNew having run first. The page field is shared by onRefresh, onLoadmore and the error
 * path of getList: refresh resets it to 1, load-more advances it, and a failed load-more steps it
 * back.
 */
package com.bradelin.edu.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.BlockchainTechnologyAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.ClassificationProductBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BlockchainTechnologyActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.rc_list)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;

    private BlockchainTechnologyAdapter blockchainTechnologyAdapter;
    private RequestClient mRequestClient;
    /**
     * page is the 1-based number of the page most recently requested; per_page is both the size
     * sent with each request and the threshold under which a reply counts as the last page.
     */
    private int page = 1, per_page = 100;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    private View mHeaderView;
    /**
     * Handed to the adapter; it is null when the starting intent carries no "type" extra.
     */
    private String type;

    @Override
    public int getContentViewId() {
        return R.layout.activity_blockchain_technology;
    }

    @Override
    public void onCreateNew(Bundle savedState) {
        mRequestClient = RequestClient.getInstance();
        type = getIntent().getStringExtra("type");
        // Only the two named orientations install a layout manager; any other value leaves
        // mRecycler without one.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Nested scrolling is turned off so the list's scrolls are not dispatched as nested
            // scrolls to its parents.
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
        }
        blockchainTechnologyAdapter = new BlockchainTechnologyAdapter(type);
        blockchainTechnologyAdapter.bindToRecyclerView(mRecycler);
        tvMainTitle.setText("区块链技术");
    }

    @Override
    public void getInitData() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        getList(page, per_page);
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
     * The parameters shadow the fields, so the callbacks below capture the page this request asked
     * for, even if the field has moved on when the reply arrives.
     */
    private void getList(int page, int per_page) {
        mRequestClient.getTechnologyList(page, per_page, "3", "1")
                .subscribe(new ProgressSubscriber<ClassificationProductBean>(this, false) {
                    @Override
                    public void onNext(ClassificationProductBean mClassificationProductBean) {
                        // An empty response shows the empty view. On page 1 the adapter's
                        // existing items are cleared.
                        if (mClassificationProductBean.getInfo().size() > 0) {
                            if (page == 1) {
                                // Ends the refresh animation after a 500 ms delay, then re-arms
                                // load-more, which an earlier last-page result may have disabled,
                                // since a refresh starts paging over.
                                smartRefreshLayout.finishRefresh(500);
                                smartRefreshLayout.resetNoMoreData();
                                if (mClassificationProductBean.getInfo().size() > 0) {
                                    mEmptyLl.setVisibility(View.GONE);
                                    blockchainTechnologyAdapter.replaceData(mClassificationProductBean.getInfo());
                                } else {
                                    mEmptyLl.setVisibility(View.GONE);
                                }
                            } else {
                                smartRefreshLayout.finishLoadmore(500);
                                // Later pages are appended to the items already shown instead of
                                // replacing them.
                                blockchainTechnologyAdapter.addData(mClassificationProductBean.getInfo());
                            }
                            // A short page marks the end: with per_page 100, a reply of 40 items
                            // stops load-more. Exactly 100 keeps it open, and the next request may
                            // then return empty and reach the no-more-data call below.
                            if (mClassificationProductBean.getInfo().size() < per_page) {
                                smartRefreshLayout.finishLoadmoreWithNoMoreData();
                            }
                        } else {
                            if (page == 1) {
                                smartRefreshLayout.finishRefresh();
                                blockchainTechnologyAdapter.replaceData(mClassificationProductBean.getInfo());
                            } else {
                                smartRefreshLayout.finishLoadmoreWithNoMoreData();
                            }
                            mEmptyLl.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (page == 1) {
                            smartRefreshLayout.finishRefresh();
                        } else {
                            smartRefreshLayout.finishLoadmore();
                            // A failed load-more moves the field back one so the next pull repeats
                            // that page: failing on page 3 sets page to 2, and onLoadmore then
                            // asks for 3 again. A failed refresh leaves page at 1.
                            BlockchainTechnologyActivity.this.page = page - 1;
                        }
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Advanced before the request so getList receives the new number; the error path in
        // getList undoes this on failure.
        page += 1;
        getList(page, per_page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getList(page, per_page);
    }

    /**
     * Runs when the system hands the configuration change to this activity instead of recreating
     * it. Only the layout manager is swapped and the current items are rebound; no new request is
     * made.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
//            横屏
            mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
            blockchainTechnologyAdapter.notifyDataSetChanged();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
//            竖屏
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            blockchainTechnologyAdapter.notifyDataSetChanged();
        }
    }

}
