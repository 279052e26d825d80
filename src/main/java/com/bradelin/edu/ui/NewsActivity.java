/*
 * Shows a paged list of news items and opens the detail screen for a tapped item. page and
 * pageSize drive getNews: pull-to-refresh resets to page 1, and load-more increments the page
 * first. Page 1 replaces the adapter data and later pages append to it. A null response or an
 * empty first page shows mEmptyLl instead of the list. Listeners are attached in getInitData,
 * which needs the adapter that onCreateNew creates.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.NewsAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.NewsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class NewsActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private NewsAdapter newsAdapter;
    /**
     * A one-based page number that always holds the page most recently requested.
     */
    private int page = 1;
    /**
     * Used both as the request size and as the end-of-data threshold in onNext.
     */
    private int pageSize = 20;

    @Override
    public int getContentViewId() {
        return R.layout.activity_news;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.news);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        newsAdapter = new NewsAdapter();
        // bindToRecyclerView attaches the adapter to rc_list, so no separate setAdapter call is
        // made.
        newsAdapter.bindToRecyclerView(rc_list);
    }

    @Override
    public void getInitData() {
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        newsAdapter.setOnItemChildClickListener(this);
        // Only this first load passes true to show progress; refresh and load-more pass false.
        getNews(true);
    }

    private void getNews(boolean isShow) {
        RequestClient.getInstance().getNews(page, pageSize, "").subscribe(new ProgressSubscriber<NewsBean>(this, isShow) {
            @Override
            public void onNext(NewsBean newsBean) {
                // A null response hides the list on any page and returns before finishRefresh or
                // finishLoadmore is called.
                if (newsBean == null) {
                    rc_list.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                    return;
                }
                // resetNoMoreData re-enables load-more after an earlier short page had ended
                // paging.
                if (page == 1) {
                    smartRefreshLayout.finishRefresh(500);
                    smartRefreshLayout.resetNoMoreData();
                    if (newsBean.getInfo().size() > 0) {
                        mEmptyLl.setVisibility(View.GONE);
                        rc_list.setVisibility(View.VISIBLE);
                        newsAdapter.replaceData(newsBean.getInfo());
                    } else {
                        rc_list.setVisibility(View.GONE);
                        mEmptyLl.setVisibility(View.VISIBLE);
                    }
                } else {
                    smartRefreshLayout.finishLoadmore(500);
                    newsAdapter.addData(newsBean.getInfo());
                }
                // A short page ends paging: with pageSize 20, a response of 7 items marks no more
                // data, while exactly 20 keeps load-more active. This also applies to page 1.
                if (newsBean.getInfo().size() < pageSize) {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (page == 1) {
                    smartRefreshLayout.finishRefresh(500);
                } else {
                    smartRefreshLayout.finishLoadmore(500);
                    // Undoes the increment from onLoadmore so a retry asks for the same page: a
                    // failed page 3 sets page back to 2, and the next load-more requests 3 again.
                    page--;
                }
            }
        });
    }

    @OnClick(R.id.ll_return)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_return) {
            finish();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is incremented before the request; onError rolls it back when the request
        // fails.
        page++;
        getNews(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getNews(false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, and the id is sent under "newId", the key
        // NewsDetailsActivity reads.
        String newsId = newsAdapter.getData().get(position).getNews_id();
        startActivity(new Intent(this, NewsDetailsActivity.class).putExtra("newId", newsId));
    }
}
