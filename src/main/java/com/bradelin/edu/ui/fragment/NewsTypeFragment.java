/*
 * Shows a paged news list for one sort type, with pull-to-refresh and load-more. initView reads
 * the sort type from the arguments and registers this fragment as NewsPresenter's callback. It
 * then attaches the refresh listeners and the adapter and requests page 1. onRefresh resets the
 * page field to 1 and onLoadmore increments it before asking the presenter again. The presenter
 * answers through onGetNewsListSuccess or onGetNewsListFail, which read the same page field to
 * decide whether a result replaces the list or is appended. Only the news-list callbacks of
 * IQueryNewsView have a body here.
 */
package com.bradelin.edu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.NewsAdapter;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.NewsBean;
import com.bradelin.edu.ui.bean.NewsDetailsBean;
import com.bradelin.edu.ui.bean.NewsTypeModel;
import com.bradelin.edu.ui.callback.IQueryNewsView;
import com.bradelin.edu.ui.presenter.NewsPresenter;
import com.bradelin.edu.utils.HnRefreshDirection;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：资讯 Fragment
 */
public class NewsTypeFragment extends BaseFragment implements IQueryNewsView, OnRefreshListener, OnLoadmoreListener {
    /**
     * Bundle key under which newInstance stores the sort type and initView reads it back.
     */
    private static final String ARG_PARAM = "sortType";
    @BindView(R.id.rc_list)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;

    /**
     * Current page, starting at 1. onRefresh resets it, onLoadmore increments it, and
     * onGetNewsListFail steps it back after a failed load-more. The success handler compares it
     * with 1 to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Sent with every request and also used as the end test: a page holding fewer items than this
     * is taken as the last one.
     */
    private int pageSize = 10;
    private String sortType;
    private HnRefreshDirection state = HnRefreshDirection.TOP;
    private List<NewsBean.InfoBean> mData = new ArrayList<>();
    private NewsAdapter newsAdapter;
    private View mFooterView;
    private NewsPresenter newsPresenter;

    /**
     * Passes the sort type through the arguments Bundle, so the fragment keeps it when Android
     * recreates it from those arguments.
     */
    public static NewsTypeFragment newInstance(String type) {
        NewsTypeFragment fragment = new NewsTypeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, sortType stays null and is passed to the presenter as it is.
        if (getArguments() != null) {
            sortType = getArguments().getString(ARG_PARAM);
        }
        pageSize = 10;
        newsPresenter = new NewsPresenter(mActivity);
        // The callback is set before the first request below, so its answer reaches
        // onGetNewsListSuccess or onGetNewsListFail.
        newsPresenter.setQueryNewsView(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycler.setAdapter(newsAdapter = new NewsAdapter());
        newsAdapter.bindToRecyclerView(mRecycler);
        mFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
        newsAdapter.addHeaderView(mFooterView);
        // The first load runs with page still 1, so its result takes the replace path.
        newsPresenter.onGetNewsListData(page, pageSize, sortType);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        //加载更多
        page++;
        // The page is incremented before the request. If the request fails, onGetNewsListFail
        // undoes the increment: with page 3 failing, page goes back to 2 and the next load-more
        // asks for 3 again.
        newsPresenter.onGetNewsListData(page, pageSize, sortType);
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 makes the success handler replace the list and clear the no-more-data
        // state left by an earlier last page.
        page = 1;
        newsPresenter.onGetNewsListData(page, pageSize, sortType);
    }

    @Override
    public void onGetNewsListSuccess(NewsBean newsList) {
        if (newsList != null) {
            // Page 1 means the result of the initial load or of a refresh.
            if (page == 1) {
                smartRefreshLayout.finishRefresh(500);
                // Re-enables load-more after a previous finishLoadmoreWithNoMoreData, because a
                // refresh starts paging over.
                smartRefreshLayout.resetNoMoreData();
                if (newsList.getInfo().size() > 0) {
                    mEmptyLl.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                    newsAdapter.replaceData(newsList.getInfo());
                } else {
                    // An empty first page hides the list and shows the empty placeholder instead.
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            } else {
                smartRefreshLayout.finishLoadmore(500);
                // Later pages are appended to what the adapter already holds.
                newsAdapter.addData(newsList.getInfo());
            }

            // With pageSize 10, a page of 7 items ends paging, and load-more stays off until a
            // refresh calls resetNoMoreData. An empty first page also meets this test, since 0 is
            // less than 10.
            if (newsList.getInfo().size() < pageSize) {
                //将不会再次触发加载更多事件
                smartRefreshLayout.finishLoadmoreWithNoMoreData();

            }

        } else {
            mRecycler.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetNewsListFail(Object object) {
        // On failure, only the running animation is ended. For load-more, page is also
        // decremented, so the next attempt requests the same page.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadmore();
            page--;
        }
    }

    @Override
    public void onGetNewsTypeSuccess(List<NewsTypeModel> list) {

    }

    @Override
    public void onGetNewsTypeFail(Object object) {

    }

    @Override
    public void onGetNewsDetailSuccess(NewsDetailsBean bean) {

    }

    @Override
    public void onGetNewsDetailFail(Object object) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_news_type;
    }

}
