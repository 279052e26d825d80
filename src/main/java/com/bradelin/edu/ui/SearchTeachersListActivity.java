/*
 * Shows a paged list of teacher search results. It starts from a result set passed in the
 * launching intent and fetches further pages through SearchDataPresenter. Pull-to-refresh sets
 * page back to 1 and load-more increments it. Both send the keyword and search type read from the
 * intent extras, and onSearchTeacherDataSuccess uses the current page to decide whether to replace
 * or append. Tapping a row's follow control flips that row's is_follow flag locally and sends a
 * follow or unfollow request through TeacherInfoCenterPresenter, whose success callbacks then
 * redraw the remembered row. The remaining search and detail callbacks are empty.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.SearchTeachersListAdapter;
import com.bradelin.edu.api.BaseResponseModel;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.HotSearchBean;
import com.bradelin.edu.ui.bean.SearchGoodsModel;
import com.bradelin.edu.ui.bean.SearchLiveModel;
import com.bradelin.edu.ui.bean.SearchTeacherModel;
import com.bradelin.edu.ui.bean.TeacherDetailModel;
import com.bradelin.edu.ui.callback.ISearchDataView;
import com.bradelin.edu.ui.callback.ITeacherInfoCenterView;
import com.bradelin.edu.ui.presenter.SearchDataPresenter;
import com.bradelin.edu.ui.presenter.TeacherInfoCenterPresenter;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SearchTeachersListActivity extends BaseActivity implements ISearchDataView, OnRefreshListener, OnLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener, ITeacherInfoCenterView {
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Page number of the request in flight, starting at 1; a value of 1 tells the success callback
     * to replace the list instead of appending.
     */
    private
    int page = 1;
    /**
     * Sent as the page size and also used as the end-of-data threshold: a page with fewer items
     * than this disables load-more, so 7 results against 10 means no further pages are requested.
     */
    private int pageSize = 10;
    /**
     * First page of results handed over in the intent extra "bean"; shown without any network
     * request.
     */
    private SearchTeacherModel bean;
    /**
     * Both strings come from the intent extras and are reused unchanged by every refresh and
     * load-more request; they stay null if the intent has no extras.
     */
    private String strKeyword;
    private String searchType;
    private SearchTeachersListAdapter mAdapter;
    private SearchDataPresenter mSearchDataPresenter;
    private LayoutInflater inflater;
    /**
     * Header row added to the adapter once; it holds the result count and result type labels.
     */
    private View headView;
    private TextView tvSearchResultNum;
    private TextView tvSearchResultType;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_teachers_list;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.search_result);
        inflater = LayoutInflater.from(this);
        pageSize = 10;
        mSearchDataPresenter = new SearchDataPresenter(this);
        mSearchDataPresenter.setGgoodsDetailEvaluateView(this);

        mTeacherInfoCenterPresenter = new TeacherInfoCenterPresenter(this);
        mTeacherInfoCenterPresenter.setTeacherInfoCenterView(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchTeachersListAdapter();
        mRecycler.setAdapter(mAdapter);
        mAdapter.setActivity(SearchTeachersListActivity.this);
        // Inflated with no parent because the adapter attaches it as its header.
        headView = inflater.inflate(R.layout.item_search_header, null);
        tvSearchResultNum = headView.findViewById(R.id.tv_search_result_num);
        tvSearchResultType = headView.findViewById(R.id.tv_search_result_type);
        mAdapter.setHeaderView(headView);
    }

    @Override
    public void getInitData() {
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemChildClickListener(this);

        bean = (SearchTeacherModel) getIntent().getSerializableExtra("bean");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            strKeyword = bundle.getString("keyword");
            searchType = bundle.getString("searchType");
        }
        // Without a passed-in result the list stays empty and the header labels are not filled
        // until a request succeeds. The count label shows the server's total from getCount, not
        // the size of this first page.
        if (bean != null && bean.getInfo() != null) {
            tvSearchResultNum.setText(String.valueOf(bean.getCount()));
            tvSearchResultType.setText(R.string.relative_teacher);
            mAdapter.replaceData(bean.getInfo());
            // For example, 4 teachers passed in with pageSize 10 disables load-more straight away.
            if (bean.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        }
    }


    @Override
    public void onSearchGoodsDataSuccess(SearchGoodsModel bean) {

    }

    @Override
    public void onSearcLiveDataSuccess(SearchLiveModel bean) {

    }

    /**
     * Page 1 replaces the list and page 2 onward is appended. When bean is null the empty view is
     * shown only if no results are already listed, whichever page was asked for.
     */
    @Override
    public void onSearchTeacherDataSuccess(SearchTeacherModel bean) {
        if (bean != null) {
            if (page == 1) {
                smartRefreshLayout.finishRefresh(500);
                // A refresh re-enables load-more in case an earlier short page had turned it off.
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
            // Runs after both branches, so an empty first page also disables load-more.
            if (bean.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        } else {
            if (page == 1) {
                smartRefreshLayout.finishRefresh(500);
            } else {
                smartRefreshLayout.finishLoadmore(500);
            }
            // Only the adapter's current contents decide this, so a failed later page keeps the
            // rows already shown.
            if (mAdapter.getData().isEmpty()) {
                mRecycler.setVisibility(View.GONE);
                mEmptyLl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSearchHotHistorySuccess(HotSearchBean bean) {

    }

    @Override
    public void deleteSearchHistorySuccess(BaseResponseModel bean) {

    }

    @Override
    public void onSearchGoodsSuccess(SearchGoodsModel bean) {

    }

    /**
     * Only the back row is bound here, and it closes the screen.
     */
    @OnClick(R.id.ll_return)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
        }
    }

    @Override
    public void onGetTeacherDetailDataSuccess(TeacherDetailModel teacherDetailModel) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request so that page already holds the requested number when
        // onSearchTeacherDataSuccess reads it.
        page++;
        mSearchDataPresenter.onSearchTeachersData(strKeyword, searchType, "1", String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the callback replace the list and reset the no-more-data state.
        page = 1;
        mSearchDataPresenter.onSearchTeachersData(strKeyword, searchType, "1", String.valueOf(page), String.valueOf(pageSize));
    }

    private TeacherInfoCenterPresenter mTeacherInfoCenterPresenter;

    /**
     * Row index of the last tapped follow control. Both follow callbacks read it, so they redraw
     * whichever row was tapped most recently.
     */
    private int posi = 0;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        posi = i;
        String follow = mAdapter.getData().get(posi).getIs_follow();
        String teacherId = mAdapter.getData().get(posi).getTeacher_id();
        switch (view.getId()) {
            case R.id.tv_attention:
                // Only "0" takes the follow branch; every other value is treated as already
                // followed and sends an unfollow.
                if (StringUtils.equals("0", follow)) {
                    //未关注
                    mAdapter.getData().get(posi).setIs_follow("1");
                    mTeacherInfoCenterPresenter.onFollowsTeacher(teacherId);
                } else {
                    mAdapter.getData().get(posi).setIs_follow("0");
                    mTeacherInfoCenterPresenter.onCancleFollowsTeacherSuccess(teacherId);
                }
                break;
        }
    }

    @Override
    public void onFollowsTeacherSuccess(Object beans) {
        ToastUtils.showToastShort(R.string.handle_sucess);
        mAdapter.resetSelectedPosition(posi);
    }

    @Override
    public void onCancleFollowsTeacherSuccess(Object beans) {
        ToastUtils.showToastShort(R.string.handle_sucess);
        mAdapter.resetSelectedPosition(posi);
    }
}
