/*
 * Shows news categories as a horizontal title row and the selected category's articles in a list
 * that refreshes on pull and loads more pages on demand. initView creates the presenter, registers
 * this fragment, asks for the categories at once and connects both gestures of the refresh layout;
 * initData then builds the adapters. The category callback selects the first category and loads
 * page 1. Title taps, refresh and load-more all request articles through onGetNewsListData using
 * the shared page and sortType fields. Results replace or append rows depending on page, and a
 * failed later page steps page back.
 */
package com.bradelin.edu.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.NewsAdapter;
import com.bradelin.edu.adapter.NewsTitleAdapter;
import com.bradelin.edu.base.BaseImmersiveFragment;
import com.bradelin.edu.ui.bean.NewsBean;
import com.bradelin.edu.ui.bean.NewsDetailsBean;
import com.bradelin.edu.ui.bean.NewsTypeModel;
import com.bradelin.edu.ui.callback.IQueryNewsView;
import com.bradelin.edu.ui.presenter.NewsPresenter;
import com.bradelin.edu.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @Description:    新闻页面
 */

public class NewsFragment extends BaseImmersiveFragment implements IQueryNewsView,
        OnRefreshListener,OnLoadmoreListener{

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.rc_titleList)
    RecyclerView rc_titleList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;



    private NewsAdapter newsAdapter;
    private NewsPresenter newsPresenter;
    private NewsTitleAdapter newsTitleAdapter;

    /**
     * 分类
     */
    private String sortType = "";
    /**
     * 1-based page of the last article request; load-more advances it, while refresh, title taps
     * and the category callback reset it to 1.
     */
    private int page = 1;
    /**
     * Articles per page; a shorter response marks the end of the list.
     */
    private int pageSize = 10;



    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_news;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        newsPresenter = new NewsPresenter(context);
        newsPresenter.setQueryNewsView(this);
        // The category request starts here, before initData creates newsTitleAdapter, which
        // onGetNewsTypeSuccess fills.
        newsPresenter.onGetNewsTypeListData();

        // This fragment handles both the pull-to-refresh and the load-more gestures itself.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

    }

    @Override
    protected void initData() {

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_titleList.setLayoutManager(manager);
        newsTitleAdapter = new NewsTitleAdapter(R.layout.item_livebroadcast_title);
        newsTitleAdapter.bindToRecyclerView(rc_titleList);


        // The article layout is chosen from the current orientation: a two-column grid in
        // landscape, a single column in portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            newsAdapter = new NewsAdapter();
            newsAdapter.bindToRecyclerView(mRecycler);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new LinearLayoutManager(context));
            newsAdapter = new NewsAdapter();
            newsAdapter.bindToRecyclerView(mRecycler);
        }

        newsTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the category that is already selected does nothing. Any other tap
                // selects that category, resets page to 1 and reloads its articles.
                if (!sortType.equals("" + newsTitleAdapter.getData().get(position).getCategory_id())) {
                    sortType = "" + newsTitleAdapter.getData().get(position).getCategory_id();
                    newsTitleAdapter.setItemSel(position);
                    page = 1;
                    sortType = "" + newsTitleAdapter.getData().get(position).getCategory_id();
                    newsPresenter.onGetNewsListData(page,pageSize,sortType);
                }
            }
        });


    }


    @Override
    public void onGetNewsListSuccess(NewsBean bean) {
        // A null bean or a null list hides the list and shows the empty view.
        if (bean != null && bean.getInfo() != null) {
            if (page == 1) {
                // For page 1 the refresh indicator is finished after 500 ms and the no-more-data
                // state is cleared, so load-more works again after an earlier end of list.
                smartRefreshLayout.finishRefresh(500);
                smartRefreshLayout.resetNoMoreData();
                if (bean.getInfo().size() > 0) {
                    mEmptyLl.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                    newsAdapter.replaceData(bean.getInfo());
                } else {
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            } else {
                smartRefreshLayout.finishLoadmore(500);
                newsAdapter.addData(bean.getInfo());
            }
            // Example: with pageSize 10, a response of 4 articles marks the list complete and
            // stops further load-more.
            if (bean.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        }else{
            mRecycler.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Ends whichever indicator is running. A failed later page is stepped back, so if page 4
     * fails, page becomes 3 and the next load-more asks for page 4 again.
     */
    @Override
    public void onGetNewsListFail(Object error) {
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadmore();
            page--;
        }
    }

    @Override
    public void onGetNewsTypeSuccess(List<NewsTypeModel> list) {
        LogUtils.w("新闻分类列表");
        newsTitleAdapter.replaceData(list);
        page = 1;
        sortType = "" + list.get(0).getCategory_id();
        newsPresenter.onGetNewsListData(page,pageSize,sortType);
    }

    /**
     * Required by IQueryNewsView; this screen ignores category errors and news detail results.
     */
    @Override
    public void onGetNewsTypeFail(Object error) {

    }

    @Override
    public void onGetNewsDetailSuccess(NewsDetailsBean bean) {

    }

    @Override
    public void onGetNewsDetailFail(Object error) {

    }


    //加载更多
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is incremented before the request, so it asks for the next page of the current
        // category.
        page++;
        newsPresenter.onGetNewsListData(page,pageSize,sortType);
    }

    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarts the current category at page 1, so the response replaces the rows.
        page = 1;
        newsPresenter.onGetNewsListData(page,pageSize,sortType);
    }




}
