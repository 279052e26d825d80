/*
 * Shows school search results in a pull-to-refresh grid, starting from the first page passed in
 * the launching Intent and extended through the shared search presenter. onCreateNew builds the
 * presenter and a grid whose column count follows orientation; getInitData relies on that adapter,
 * registers the refresh and load-more listeners and fills the grid from the "bean", "keyword" and
 * "searchType" extras. Refresh sets page to 1 and load-more increments it before each presenter
 * request, and onSearchTeacherDataSuccess reads that same page field to decide between replacing
 * and appending rows. A page shorter than pageSize turns further load-more off.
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
import com.bradelin.edu.adapter.SearchSchoolListAdapter;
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

public class SearchSchoolActivity extends BaseActivity implements ISearchDataView,OnRefreshListener,OnLoadmoreListener {
    /**
     * First page of results handed over by the launching screen; read once in getInitData.
     */
    private SearchTeacherModel bean;
    /**
     * Keyword and search type of the original query, repeated on every refresh and load-more
     * request.
     */
    private String strKeyword;
    private String searchType;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_search_result_num)
    TextView tvSearchResultNum;
    @BindView(R.id.tv_search_result_type)
    TextView tvSearchResultType;
    /**
     * One-based page number of the latest request; 1 makes the response replace the grid contents,
     * any higher value makes it append.
     */
    private int page = 1;
    /**
     * Rows asked for per request; a response with fewer rows than this ends load-more. onCreateNew
     * assigns 10 again.
     */
    private int pageSize = 10;
    private SearchSchoolListAdapter mAdapter;
    private LayoutInflater inflater;
    private SearchDataPresenter mSearchDataPresenter;
    private View headView;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_school_list;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
      tvMainTitle.setText(R.string.search_result);
        inflater = LayoutInflater.from(this);

        pageSize =10;
        mSearchDataPresenter = new SearchDataPresenter(this);
        mSearchDataPresenter.setGgoodsDetailEvaluateView(this);

        // Landscape gets five columns and portrait three; any other orientation value skips both
        // branches.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        }else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        }
        mAdapter = new SearchSchoolListAdapter();
        mAdapter.bindToRecyclerView(mRecycler);
        mAdapter.setActivity(this);
    }

    @Override
    public void getInitData() {
      smartRefreshLayout.setOnLoadmoreListener(this);
      smartRefreshLayout.setOnRefreshListener(this);

      // The serialized first page arrives under "bean"; the two strings are only read when the
      // Intent carries extras.
      bean = (SearchTeacherModel) getIntent().getSerializableExtra("bean");
      if(getIntent().getExtras() != null) {
          strKeyword = getIntent().getExtras().getString("keyword");
          searchType = getIntent().getExtras().getString("searchType");
      }
    // Without a bean or its info list the grid stays empty until the first refresh.
    if(bean !=null && bean.getInfo() !=null){
      tvSearchResultNum.setText(String.valueOf(bean.getCount()));
      tvSearchResultType.setText(R.string.relative_school);

      mAdapter.replaceData(bean.getInfo());

      // With pageSize 10, a first page of 7 rows turns load-more off at once; exactly 10 rows
      // leaves it on, so the next load may come back empty.
      if(bean.getInfo().size()<pageSize){
        smartRefreshLayout.finishLoadmoreWithNoMoreData();
      }
    }
  }

    @OnClick(R.id.ll_return)
    public void onViewClicked(View view) {
         // Only the return button is wired to this handler.
         switch (view.getId()){
             case R.id.ll_return:
                  this.finish();
                 break;
         }
    }


    @Override
    public void onSearcLiveDataSuccess(SearchLiveModel model) {

    }

    @Override
    public void onSearchGoodsDataSuccess(SearchGoodsModel model) {

    }

    @Override
    public void onSearchGoodsSuccess(SearchGoodsModel model) {

    }

    @Override
    public void onSearchTeacherDataSuccess(SearchTeacherModel model) {

        // A null model shows the empty view on the first page and only ends the load on later pages.
        if (model != null) {
            if (page == 1) {
              smartRefreshLayout.finishRefresh(500);
              // Turns load-more back on after an earlier short page, so a refreshed list can page
              // again.
              smartRefreshLayout.resetNoMoreData();
                if (model.getInfo().size() > 0) {
                    mEmptyLl.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                    mAdapter.replaceData(model.getInfo());
                } else {
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            } else {
              // Ends the load-more animation after 500 ms and appends the new rows below the
              // existing ones.
              smartRefreshLayout.finishLoadmore(500);
              mAdapter.addData(model.getInfo());
            }
            // Checked after both branches: a refresh returning 10 rows keeps load-more open, while
            // one returning 4 rows closes it.
            if (model.getInfo().size() < pageSize) {
              smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        } else {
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
    public void onSearchHotHistorySuccess(HotSearchBean bean) {

    }

    @Override
    public void deleteSearchHistorySuccess(BaseResponseModel model) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

      // Advancing page before the request makes the response handler see a value above 1 and
      // append. The constant "1" third argument matches the teacher and school searches in
      // SearchSortsActivity.
      page++;
      mSearchDataPresenter.onSearchTeachersData(strKeyword,searchType,"1",String.valueOf(page),String.valueOf(pageSize));
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
      // Resetting to 1 makes the response replace the adapter contents and re-enable load-more.
      page = 1;
      mSearchDataPresenter.onSearchTeachersData(strKeyword,searchType,"1",String.valueOf(page),String.valueOf(pageSize));
    }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Puts in a new grid layout manager with the column count for the new orientation, then
    // redraws the existing rows under it.
    if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
          mRecycler.setLayoutManager(new GridLayoutManager(this, 5));
          mAdapter.notifyDataSetChanged();
    }else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
          mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
          mAdapter.notifyDataSetChanged();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the annotated view fields and the return-button click handler to this activity's
    // layout.
    ButterKnife.bind(this);
  }
}
