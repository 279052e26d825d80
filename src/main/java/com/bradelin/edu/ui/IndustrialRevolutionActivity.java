/*
 * Shows a paged list of study items of type "4", titled science history, in a pull-to-refresh
 * layout with load-more. onCreateNew picks the list layout from the screen orientation and binds
 * the adapter; getInitData registers the refresh listeners and loads page 1. The page field is
 * shared by refresh, load-more and the request callbacks: refresh resets it to 1, load-more
 * advances it before requesting, and a failed later page rolls it back. Each response either
 * replaces the list (page 1) or appends to it, and a short page stops further load-more.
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
import com.bradelin.edu.adapter.StudyAndTrainingAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.StudyAndTrainingModel;
import com.bradelin.edu.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class IndustrialRevolutionActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {


    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.rc_list)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    private StudyAndTrainingAdapter studyAndTrainingAdapter;
    private View mHeaderView;
    /**
     * 1-based page cursor for the current request; only onRefresh, onLoadmore and a load-more
     * error change it.
     */
    private int page = 1;
    /**
     * Page size sent with each request; a response shorter than this ends load-more.
     */
    private int per_page = 100;
    private String type = "4";

    private RequestClient mRequestClient;

    @Override
    public int getContentViewId() {
        return R.layout.activity_industrial_revolution;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        mRequestClient = RequestClient.getInstance();
        // Landscape shows two columns and portrait a single list; any other orientation value
        // leaves the RecyclerView without a layout manager.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new GridLayoutManager(this, 2));

        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
        }
        // The adapter receives the same type string that the requests use.
        studyAndTrainingAdapter = new StudyAndTrainingAdapter(type);
        studyAndTrainingAdapter.bindToRecyclerView(mRecycler);

        tvMainTitle.setText(R.string.science_history);

    }

    @Override
    public void getInitData() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        // The initial load is skipped when type is blank.
        if (StringUtils.isNotEmpty(type, true)) {
            getList(page, per_page, type);
        }
    }

    /**
     * The page parameter captures the requested page, so the callbacks compare against it rather
     * than against the field, which later calls may already have changed.
     */
    private void getList(int page, int item, String type) {

        mRequestClient.getStudyList(page, item, type, "")
                .subscribe(new ProgressSubscriber<StudyAndTrainingModel>(this, false) {
                    @Override
                    public void onNext(StudyAndTrainingModel baseResult) {
                        // A non-empty page 1 replaces the adapter's data after finishing the
                        // refresh animation with a 500 ms delay; a non-empty later page is
                        // appended.
                        if (baseResult.getInfo().size() > 0) {
                            if (page == 1) {
                                smartRefreshLayout.finishRefresh(500);
                                smartRefreshLayout.resetNoMoreData();
                                if (baseResult.getInfo().size() > 0) {
                                    mEmptyLl.setVisibility(View.GONE);
                                    studyAndTrainingAdapter.replaceData(baseResult.getInfo());
                                } else {
                                    mEmptyLl.setVisibility(View.GONE);
                                }
                            } else {
                                smartRefreshLayout.finishLoadmore(500);
                                studyAndTrainingAdapter.addData(baseResult.getInfo());
                            }
                            // For example, 37 items against item = 100 means this was the last
                            // page, so load-more is disabled until a refresh resets it.
                            if (baseResult.getInfo().size() < item) {
                                smartRefreshLayout.finishLoadmoreWithNoMoreData();
                            }
                        } else if (page == 1) {
                            // An empty first page shows the empty view but leaves the adapter's
                            // existing items in place.
                            mEmptyLl.setVisibility(View.VISIBLE);
                            smartRefreshLayout.finishRefresh(500);
                            smartRefreshLayout.resetNoMoreData();
                        } else {
                            // An empty later page ends load-more without changing the list.
                            smartRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (page == 1) {
                            smartRefreshLayout.finishRefresh(500);
                        } else {
                            smartRefreshLayout.finishLoadmore(500);
                            // The field is decremented only if it still equals the failed page: a
                            // failed page 3 sets it back to 2, but if a refresh reset it to 1 in
                            // between, it stays 1.
                            if (IndustrialRevolutionActivity.this.page == page) {
                                IndustrialRevolutionActivity.this.page--;
                            }
                        }
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Advanced before the request so that it fetches the next page; onError undoes this on
        // failure.
        page++;
        getList(page, per_page, type);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (StringUtils.isNotEmpty(type, true)) {
            page = 1;
            getList(page, per_page, type);
        }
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //land
            mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
            // A new layout manager is installed and the adapter notified, so the existing items
            // are laid out again in the new column count.
            studyAndTrainingAdapter.notifyDataSetChanged();
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //port
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            studyAndTrainingAdapter.notifyDataSetChanged();
        }

    }
}
