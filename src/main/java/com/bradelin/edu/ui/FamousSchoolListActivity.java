/*
 * Shows a paged list of schools fetched with getDataOfSchool. Pull-to-refresh reloads page 1, and
 * load-more fetches the next page of ten. The listeners and the response callbacks share the page
 * field: onLoadmore increments it before the request, and onError decrements it after a failed
 * load-more, so the next swipe asks for the same page again. Each response decides whether to
 * replace or append adapter rows, whether the empty view shows, and when load-more stops.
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
import com.bradelin.edu.adapter.HomeSchoolListAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.FamoustSchoolListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FamousSchoolListActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {
    private HomeSchoolListAdapter homeSchoolListAdapter;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private RequestClient mRequestClient;
    /**
     * 1-based number of the last page requested.
     */
    private int page = 1;
    /**
     * Page size; a response with fewer rows than this ends load-more.
     */
    private int per_page = 10;
    private View headerView;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Only the listeners are registered here; the first request is made in getInitData once
        // the adapter exists.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_famous_school_list;
    }

    @Override
    public void getInitData() {
        mRequestClient = RequestClient.getInstance();
        tvMainTitle.setText(R.string.outside_famous_school);
        rcList.setLayoutManager(new LinearLayoutManager(this));
        homeSchoolListAdapter = new HomeSchoolListAdapter();
        homeSchoolListAdapter.setActivity(this);
        homeSchoolListAdapter.bindToRecyclerView(rcList);

        // A blank item layout is added as a header, which places an empty row above the first
        // school.
        headerView = this.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
        homeSchoolListAdapter.addHeaderView(headerView);
        // The first page is requested only after the adapter is bound to the list, so the response
        // has somewhere to put its rows.
        getSchool(page, per_page, "2");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private void getSchool(int pages, int perPage, String joinMax) {
        // Page and size are sent as strings; joinMax is passed through unchanged.
        mRequestClient.getDataOfSchool(String.valueOf(pages), String.valueOf(perPage), joinMax)
                .subscribe(new ProgressSubscriber<FamoustSchoolListModel>(this, false) {
                    @Override
                    public void onNext(FamoustSchoolListModel famoustSchoolListModel) {
                        // An empty response finishes the pending refresh or load-more. Only an
                        // empty first page shows the empty view; a later empty page ends load-more.
                        if (famoustSchoolListModel.getInfo().size() > 0) {
                            if (pages == 1) {
                                // The 500 ms delay defers the end of the refresh animation.
                                // resetNoMoreData turns load-more back on after an earlier page
                                // had ended it.
                                smartRefreshLayout.finishRefresh(500);
                                smartRefreshLayout.resetNoMoreData();
                                if (famoustSchoolListModel.getInfo().size() > 0) {
                                    mEmptyLl.setVisibility(View.GONE);
                                    homeSchoolListAdapter.replaceData(famoustSchoolListModel.getInfo());

                                } else {
                                    mEmptyLl.setVisibility(View.GONE);
                                }
                            } else {
                                smartRefreshLayout.finishLoadmore(500);
                                homeSchoolListAdapter.addData(famoustSchoolListModel.getInfo());
                            }
                            // With perPage 10, a page of 7 rows ends load-more. A full page of 10
                            // leaves it on, and if the next page then comes back empty, the final
                            // else branch ends it.
                            if (famoustSchoolListModel.getInfo().size() < perPage) {
                                smartRefreshLayout.finishLoadmoreWithNoMoreData();
                            }
                        } else if (pages == 1) {
                            smartRefreshLayout.finishRefresh();
                            // Replacing the data with the empty list removes rows left over from
                            // an earlier refresh.
                            homeSchoolListAdapter.replaceData(famoustSchoolListModel.getInfo());
                            mEmptyLl.setVisibility(View.VISIBLE);
                        } else {
                            smartRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pages == 1) {
                            smartRefreshLayout.finishRefresh();
                        } else {
                            smartRefreshLayout.finishLoadmore();
                            // This undoes the increment from onLoadmore. For example, if page 3
                            // fails, page drops back to 2, and the next swipe requests 3 again.
                            page--;
                        }
                    }
                });
    }


    @OnClick(R.id.ll_return)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The increment happens before the request; onError rolls it back if the request fails.
        page++;
        getSchool(page, per_page, "2");
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh restarts at page 1, and that page's response replaces all adapter rows.
        page = 1;
        getSchool(page, per_page, "2");
    }

}
