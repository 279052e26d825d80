/*
 * Shows a paged list of book search results that the calling screen passes in through the intent,
 * and lets the user refresh or load more through the presenter. onCreateNew builds the list, its
 * adapter and the presenter, and shows the passed-in results as the first page. getInitData then
 * registers this activity as the refresh and load-more listener. onRefresh and onLoadmore set the
 * shared page counter and request goods data. The reply arrives in onSearchGoodsDataSuccess, which
 * reads the same counter to decide whether to replace rows or append them.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.SearchBooksListAdapter;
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

public class SearchBookListActivity extends BaseActivity implements ISearchDataView, OnRefreshListener, OnLoadmoreListener {


    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.tv_search_result_num)
    TextView tvSearchResultNum;
    @BindView(R.id.tv_search_result_type)
    TextView tvSearchResultType;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page number of the latest request; a value of 1 means the reply replaces the list instead of
     * extending it.
     */
    private int page = 1;
    /**
     * A reply with fewer rows than this marks the end of the results.
     */
    private int pageSize = 10;
    private LayoutInflater inflater;
    private SearchBooksListAdapter mAdapter;
    private SearchGoodsModel bean;
    private View headView;
    private SearchDataPresenter mSearchDataPresenter;
    private String strKeyword;
    private String searchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_book_list;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.search_result);
        inflater = LayoutInflater.from(this);
        pageSize = 10;
        mSearchDataPresenter = new SearchDataPresenter(this);
        mSearchDataPresenter.setGgoodsDetailEvaluateView(this);
        //判断屏幕方向
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape uses a two-column grid and portrait a single column. An orientation that
            // is neither sets no layout manager here.
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
        }
        mAdapter = new SearchBooksListAdapter();
        mRecycler.setAdapter(mAdapter);
        mAdapter.setActivity(this);

        // These results are shown as page 1 without a request, so the first load-more asks for
        // page 2. For example, a bean holding 7 items gives 7 < 10, and load-more is closed at
        // once.
        bean = (SearchGoodsModel) getIntent().getSerializableExtra("bean");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            strKeyword = extras.getString("keyword");
            searchType = extras.getString("searchType");
        }
        // With no bean or no info list, the adapter starts empty until a refresh or load-more
        // request returns.
        if (bean != null && bean.getInfo() != null) {
            tvSearchResultNum.setText(bean.getCount()+"");
            tvSearchResultType.setText(R.string.relative_book);
            mAdapter.replaceData(bean.getInfo());
            if (bean.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        }




    }

    @Override
    public void getInitData() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
    }

    /**
     * Required by ISearchDataView. This screen acts only on paged goods results, so the other
     * callbacks do nothing.
     */
    @Override
    public void onSearchHotHistorySuccess(HotSearchBean data) {

    }

    @Override
    public void onSearcLiveDataSuccess(SearchLiveModel data) {

    }

    @Override
    public void onSearchTeacherDataSuccess(SearchTeacherModel data) {

    }

    @Override
    public void onSearchGoodsDataSuccess(SearchGoodsModel data) {
        if (data != null) {
            // On page 1 the refresh spinner stops after 500 ms and the no-more-data flag is
            // cleared, so a list that had reached its end can load more again after a refresh.
            if (page == 1) {
                smartRefreshLayout.finishRefresh(500);
                smartRefreshLayout.resetNoMoreData();
                // An empty first page hides the list and shows the empty view; the adapter keeps
                // whatever rows it held before.
                if (data.getInfo().size() > 0) {
                    mEmptyLl.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                    mAdapter.replaceData(data.getInfo());
                } else {
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }


            } else {
                // Later pages stop the load-more spinner and append their rows to the adapter.
                smartRefreshLayout.finishLoadmore(500);
                mAdapter.addData(data.getInfo());
            }
            // With pageSize 10, a page of 10 rows leaves load-more open, so the next onLoadmore
            // asks for page + 1. A page of 4 or 0 rows closes it.
            if (data.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        } else {
            // A null response ends the spinner; on page 1 it swaps the list for the empty view.
            if (page == 1) {
                smartRefreshLayout.finishRefresh(500);
                mRecycler.setVisibility(View.GONE);
                mEmptyLl.setVisibility(View.VISIBLE);
            } else {
                smartRefreshLayout.finishLoadmore(500);
            }
        }
    }

    @Override
    public void onSearchGoodsSuccess(SearchGoodsModel data) {
    }

    @Override
    public void deleteSearchHistorySuccess(BaseResponseModel data) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The counter moves before the request is sent, so the reply sees page > 1 and appends its
        // rows.
        page++;
        mSearchDataPresenter.onSearchGoodsData(strKeyword, "", "1", String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 makes the reply replace the list and reopen load-more.
        page = 1;
        mSearchDataPresenter.onSearchGoodsData(strKeyword, "", "1", String.valueOf(page), String.valueOf(pageSize));
    }

    @OnClick(R.id.ll_return)
    public void onViewClicked(View view) {
        // Only ll_return is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
        }
    }

    /**
     * 横竖屏切换
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Android calls this only when the activity handles configuration changes itself instead
        // of being recreated. The new layout manager keeps the same adapter and its rows, and
        // notifyDataSetChanged rebinds them.
        super.onConfigurationChanged(newConfig);
        //判断屏幕方向
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
            mAdapter.notifyDataSetChanged();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            mAdapter.notifyDataSetChanged();
        }
    }
}
