/*
 * Shows paged live search results for the keyword, search type and live status passed in the
 * arguments. initView reads those values, creates the presenter and attaches the adapter to the
 * list. initData hooks up the refresh and load-more listeners and then requests page 1. Each
 * success callback either replaces the list (page 1) or appends to it. A page shorter than
 * pageSize ends load-more.
 */
package com.bradelin.edu.ui.fragment.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.SearchLivesListAdapter;
import com.bradelin.edu.api.BaseResponseModel;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.HotSearchBean;
import com.bradelin.edu.ui.bean.SearchGoodsModel;
import com.bradelin.edu.ui.bean.SearchLiveModel;
import com.bradelin.edu.ui.bean.SearchTeacherModel;
import com.bradelin.edu.ui.callback.ISearchDataView;
import com.bradelin.edu.ui.presenter.SearchDataPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 直播搜索结果列表:关键字、搜索类型、直播状态来自 arguments,分页请求 index/searchList
 */
public class SearchLiveFragment extends BaseFragment implements ISearchDataView, OnRefreshListener, OnLoadmoreListener {
    private static final String ARG_KEYWORD = "keyword";
    private static final String ARG_TYPE = "searchType";
    private static final String ARG_LIVE_STATUS = "live_status";

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    private String keyword;
    private String searchType;
    private String liveStatus;
    /**
     * One-based page number; refresh resets it to 1 and each load-more advances it by one.
     */
    private int page = 1;
    private int pageSize = 10;
    private SearchLivesListAdapter mAdapter;
    private SearchDataPresenter mSearchDataPresenter;

    /**
     * The values travel in the arguments bundle, which the platform restores when the fragment is
     * recreated.
     */
    public static SearchLiveFragment newInstance(String keyword, String searchType, String liveStatus) {
        SearchLiveFragment fragment = new SearchLiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEYWORD, keyword);
        args.putString(ARG_TYPE, searchType);
        args.putString(ARG_LIVE_STATUS, liveStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_live_common_list;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments, the three fields stay null and are sent to the presenter as null.
        if (args != null) {
            keyword = args.getString(ARG_KEYWORD);
            searchType = args.getString(ARG_TYPE);
            liveStatus = args.getString(ARG_LIVE_STATUS);
        }
        mSearchDataPresenter = new SearchDataPresenter(mActivity);
        mSearchDataPresenter.setGgoodsDetailEvaluateView(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new SearchLivesListAdapter();
        mAdapter.bindToRecyclerView(mRecycler);
        mAdapter.setActivity(getActivity());
    }

    @Override
    protected void initData() {
        // Listeners are attached after initView has bound the views, and the first page is
        // requested right away.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        getData();
    }

    private void getData() {
        mSearchDataPresenter.onSearcLiveData(keyword, searchType, liveStatus, String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onSearcLiveDataSuccess(SearchLiveModel model) {
        // A null model or list only stops both indicators; the list and the empty view stay as
        // they were.
        if (model == null || model.getInfo() == null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
            return;
        }
        if (page == 1) {
            // Indicators close after a 500 ms delay.
            smartRefreshLayout.finishRefresh(500);
            // Clears an earlier no-more-data state so load-more works again after a refresh.
            smartRefreshLayout.resetNoMoreData();
            // The empty view and the list are never visible together, and only the first page
            // decides which one shows.
            mEmptyLl.setVisibility(model.getInfo().size() > 0 ? View.GONE : View.VISIBLE);
            mRecycler.setVisibility(model.getInfo().size() > 0 ? View.VISIBLE : View.GONE);
            mAdapter.replaceData(model.getInfo());
        } else {
            smartRefreshLayout.finishLoadmore(500);
            mAdapter.addData(model.getInfo());
        }
        // A short page marks the end: with pageSize 10, a page of 7 items stops further load-more,
        // while a full page of 10 allows one more request.
        if (model.getInfo().size() < pageSize) {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        getData();
    }

    @Override
    public void onSearchGoodsDataSuccess(SearchGoodsModel entity) {

    }

    @Override
    public void onSearchTeacherDataSuccess(SearchTeacherModel entity) {

    }

    @Override
    public void onSearchHotHistorySuccess(HotSearchBean entity) {

    }

    @Override
    public void deleteSearchHistorySuccess(BaseResponseModel entity) {

    }

    @Override
    public void onSearchGoodsSuccess(SearchGoodsModel entity) {

    }
}
