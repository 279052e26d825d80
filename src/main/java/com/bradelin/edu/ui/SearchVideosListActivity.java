/*
 * Shows a paged list of video search results. It is seeded from a SearchGoodsModel passed in the
 * intent and extended through SearchDataPresenter's goods search call. Refresh resets page to 1
 * and load-more increments it, and onSearchGoodsDataSuccess replaces or appends according to page.
 * The list is a two-column grid in landscape and a single column in portrait, chosen at creation
 * and chosen again in onConfigurationChanged. The teacher, live, hot-history and delete callbacks
 * are empty.
 */
package com.bradelin.edu.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.SearchVideosListAdapter;
import com.bradelin.edu.api.BaseResponseModel;
import com.bradelin.edu.base.BaseActivity;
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

public class SearchVideosListActivity extends BaseActivity implements ISearchDataView, OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;

    /**
     * Page number of the request in flight, starting at 1; 1 means the result replaces the list.
     */
    private
    int page = 1;
    /**
     * Requested page size and end-of-data threshold; a page shorter than this disables load-more.
     */
    private int pageSize = 10;
    /**
     * First page of video results from the intent extra "bean", shown without a request.
     */
    private SearchGoodsModel bean;
    private String strKeyword;
    private String searchType;

    private SearchVideosListAdapter mAdapter;

    private SearchDataPresenter mSearchDataPresenter;

    private LayoutInflater inflater;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_videos_list;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.search_result);
        pageSize = 10;
        inflater = LayoutInflater.from(this);
        mSearchDataPresenter = new SearchDataPresenter(this);
        mSearchDataPresenter.setGgoodsDetailEvaluateView(this);
        // Orientation picks the layout manager: two columns in landscape and one in portrait.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRecycler.setNestedScrollingEnabled(false);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            mRecycler.setLayoutManager(layoutManager);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
        }
        mAdapter = new SearchVideosListAdapter();
        // Attaches the adapter to mRecycler so the adapter can work with that list.
        mAdapter.bindToRecyclerView(mRecycler);

    }

    @Override
    public void getInitData() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

        bean = (SearchGoodsModel) getIntent().getSerializableExtra("bean");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            strKeyword = bundle.getString("keyword");
            searchType = bundle.getString("searchType");
        }

        // Unlike the teacher screen, the initial data also toggles the empty view. An empty first
        // page shows it and, because 0 is less than 10, disables load-more.
        if (bean != null && bean.getInfo() != null) {
            if (bean.getInfo().size() > 0) {
                mEmptyLl.setVisibility(View.GONE);
                mRecycler.setVisibility(View.VISIBLE);
                mAdapter.replaceData(bean.getInfo());
            } else {
                mRecycler.setVisibility(View.GONE);
                mEmptyLl.setVisibility(View.VISIBLE);
            }
            if (bean.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        }
    }


    /**
     * Video results arrive through the goods callback. Page 1 replaces the list, later pages
     * append, and a null bean shows the empty view on page 1 only.
     */
    @Override
    public void onSearchGoodsDataSuccess(SearchGoodsModel bean) {
        if (bean != null) {
            if (page == 1) {
                smartRefreshLayout.finishRefresh(500);
                smartRefreshLayout.resetNoMoreData();
                if (bean.getInfo().size() > 0) {
                    mEmptyLl.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                    mAdapter.replaceData(bean.getInfo());
                } else {
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }


            } else {
                smartRefreshLayout.finishLoadmore(500);
                mAdapter.addData(bean.getInfo());
            }
            if (bean.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        } else if (page == 1) {
            smartRefreshLayout.finishRefresh(500);
            mRecycler.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);
        } else {
            smartRefreshLayout.finishLoadmore(500);
        }
    }

    @Override
    public void onSearchGoodsSuccess(SearchGoodsModel bean) {

    }

    @Override
    public void onSearcLiveDataSuccess(SearchLiveModel bean) {

    }

    @Override
    public void onSearchTeacherDataSuccess(SearchTeacherModel bean) {

    }

    @Override
    public void onSearchHotHistorySuccess(HotSearchBean bean) {

    }

    @Override
    public void deleteSearchHistorySuccess(BaseResponseModel bean) {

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
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request so the callback sees the requested page and appends.
        page++;
        mSearchDataPresenter.onSearchGoodsData(strKeyword, "1", String.valueOf(page), String.valueOf(pageSize));
        //请求视频数据
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1 so the callback replaces the list and resets the no-more-data state.
        page = 1;
        mSearchDataPresenter.onSearchGoodsData(strKeyword, "1", String.valueOf(page), String.valueOf(pageSize));
    }

    /**
     * Android calls this only when the activity handles configuration changes itself. Each call
     * builds a fresh layout manager from the current resources, and notifyDataSetChanged rebinds
     * the rows for the new layout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
            mAdapter.notifyDataSetChanged();
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            mAdapter.notifyDataSetChanged();
        }
    }
}
