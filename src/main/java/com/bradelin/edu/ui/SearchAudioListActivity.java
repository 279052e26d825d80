/*
 * Shows audio search results in a grid of five columns in landscape and three in portrait. The
 * first rows come from a SearchGoodsModel passed in the intent as "bean", together with a keyword.
 * mData is the list the adapter is built over; it is changed in place and then followed by
 * notifyDataSetChanged. Pulling down reloads page 1 and pulling up requests the next page. state
 * records which direction started the request, so onSearchGoodsDataSuccess knows whether to
 * replace or append.
 */
package com.bradelin.edu.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.SearchAudioListAdapter;
import com.bradelin.edu.api.BaseResponseModel;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.HotSearchBean;
import com.bradelin.edu.ui.bean.SearchGoodsModel;
import com.bradelin.edu.ui.bean.SearchLiveModel;
import com.bradelin.edu.ui.bean.SearchTeacherModel;
import com.bradelin.edu.ui.callback.ISearchDataView;
import com.bradelin.edu.ui.presenter.SearchDataPresenter;
import com.bradelin.edu.utils.HnRefreshDirection;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;
import com.bradelin.edu.widget.ptrclassic.PtrDefaultHandler2;
import com.bradelin.edu.widget.ptrclassic.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchAudioListActivity extends BaseActivity implements ISearchDataView {

    @BindView(R.id.ll_return)
    LinearLayout   llReturn;
    @BindView(R.id.tv_right_more)
    TextView       tvRightMore;
    @BindView(R.id.tv_main_title)
    TextView       tvMainTitle;
    @BindView(R.id.tv_home_title)
    View           tvHomeTitle;
    @BindView(R.id.mRefresh)
    PtrClassicFrameLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView          mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout          mEmptyLl;
    @BindView(R.id.tv_search_result_num)
    TextView       tvSearchResultNum;
    @BindView(R.id.tv_search_result_type)
    TextView        tvSearchResultType;

    private View headView;
    private SearchAudioListAdapter mAdapter;
    private List<SearchGoodsModel.InfoBean> mData = new ArrayList<>();
    /**
     * page starts at 1 and grows by one per load-more; pageSize is set to 10 again in onCreateNew.
     */
    private int pageSize = 10, page = 1;
    private SearchDataPresenter mSearchDataPresenter;
    private SearchGoodsModel    bean;
    private String strKeyword, searchType;
    private LayoutInflater inflater;
    /**
     * Direction of the latest request: TOP means the next non-empty result replaces the list, and
     * BOTTOM means it is appended.
     */
    private HnRefreshDirection state = HnRefreshDirection.TOP;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_audio_list;
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        tvMainTitle.setText(R.string.search_result);
        pageSize = 10;
        inflater = LayoutInflater.from(this);
        mSearchDataPresenter = new SearchDataPresenter(this);
        mSearchDataPresenter.setGgoodsDetailEvaluateView(this);
        //设置多样式不同列
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        }
        // The adapter is built over mData, and this class only changes mData in place and then
        // notifies the adapter.
        mRecycler.setAdapter(mAdapter = new SearchAudioListAdapter(mData));
        mAdapter.setActivity(this);
        // The first page comes from the caller, so no request is made on open; the count text
        // shows bean.getCount() rather than the number of loaded rows.
        bean = (SearchGoodsModel) getIntent().getSerializableExtra("bean");
        Bundle bundle = getIntent().getExtras();
        if (null != bundle){
            strKeyword = bundle.getString("keyword");
            searchType = bundle.getString("searchType");
        }
        if (null != bean && null != bean.getInfo()) {
            mData.clear();
            mData.addAll(bean.getInfo());
            tvSearchResultNum.setText(String.valueOf(bean.getCount()));//结果数
            tvSearchResultType.setText(R.string.relative_audio);
        }
        mAdapter.notifyDataSetChanged();
        mRefresh.disableWhenHorizontalMove(true);
        mRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page is advanced before the request, so the first load-more asks for page 2
                // with 10 items.
                page++;
                state = HnRefreshDirection.BOTTOM;
                mSearchDataPresenter.onSearchGoodsData(strKeyword, "", "1", String.valueOf(page), String.valueOf(pageSize));
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh goes back to page 1 and marks TOP so the callback replaces the rows
                // instead of appending.
                page = 1;
                state = HnRefreshDirection.TOP;
                mSearchDataPresenter.onSearchGoodsData(strKeyword, "", "1", String.valueOf(page), String.valueOf(pageSize));
            }
        });

    }

    protected void refreshFinish() {
        // Ends the pull-to-refresh animation for either direction.
        if (null != mRefresh)mRefresh.refreshComplete();
    }
    @OnClick({R.id.ll_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void deleteSearchHistorySuccess(BaseResponseModel data) {

    }

    @Override
    public void onSearchHotHistorySuccess(HotSearchBean data) {

    }

    @Override
    public void onSearchGoodsSuccess(SearchGoodsModel data) {

    }

    @Override
    public void onSearchTeacherDataSuccess(SearchTeacherModel data) {

    }

    @Override
    public void onSearchGoodsDataSuccess(SearchGoodsModel data) {
        // With rows, a page-1 refresh replaces mData and hides the empty view, and any other case
        // appends. For example, 10 rows on page 1 followed by 10 on page 2 gives 20 rows.
        if (data.getInfo().size() > 0) {
            if (page == 1 && state == HnRefreshDirection.TOP) {
                mEmptyLl.setVisibility(View.GONE);
                mData.clear();
                mData.addAll(data.getInfo());
            } else {
                mData.addAll(data.getInfo());
            }
            if (page == 1 && mData.size() == 0) {
                setEmpty(getString(R.string.cube_ptr_not_data), R.drawable.empty_com);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty load-more page keeps the current rows; an empty refresh clears them and
            // shows the empty view.
            if (state == HnRefreshDirection.BOTTOM) {
            } else {
                mData.clear();
                mAdapter.notifyDataSetChanged();
                mEmptyLl.setVisibility(View.VISIBLE);
            }
        }
        // Reached in every branch, so the refresh or load-more indicator stops whatever the
        // result.
        refreshFinish();
    }

    protected void setEmpty(String title, int id) {
    }

    @Override
    public void onSearcLiveDataSuccess(SearchLiveModel searchLiveModel) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new orientation is read from the resources and the grid is rebuilt with the matching
        // span count; the rows are kept because mData is untouched.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRecycler.setLayoutManager(new GridLayoutManager(this, 5));
            mAdapter.notifyDataSetChanged();
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound after the base class's onCreate has run.
        ButterKnife.bind(this);
    }


}
