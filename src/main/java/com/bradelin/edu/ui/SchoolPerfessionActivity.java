/*
 * Shows a paged list of courses for one major, with pull-to-refresh and load-more from
 * SmartRefreshLayout. major_id and an optional title come from the launching Intent, and the title
 * falls back to a string resource. getList requests one page. Page 1 replaces the list, later
 * pages are appended, and the reply also toggles the empty view and tells the refresh layout
 * whether loading is done or no pages remain. The page field is shared by onRefresh, onLoadmore
 * and the error handler, which rolls it back after a failed load-more.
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
import com.bradelin.edu.adapter.StudyAndTrainingAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.StudyAndTrainingModel;
import com.bradelin.edu.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SchoolPerfessionActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.rc_list)
    RecyclerView mRecycler;
    private StudyAndTrainingAdapter studyAndTrainingAdapter;
    private String major_id;
    /**
     * Current page, counted from 1; raised before each load-more and reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * Page size; a reply with fewer rows than this is treated as the last page.
     */
    private int per_page = 100;
    private RequestClient mRequestClient;
    private View mHeaderView;
    private String title;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Has to be set before getInitData reaches getList, which uses it without a check.
        mRequestClient = RequestClient.getInstance();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        major_id = getIntent().getStringExtra("major_id");
        title = getIntent().getStringExtra("title");
        studyAndTrainingAdapter = new StudyAndTrainingAdapter("1");
        studyAndTrainingAdapter.bindToRecyclerView(mRecycler);
        tvMainTitle.setText(StringUtils.isNotEmpty(title, true)?title:getString(R.string.perfession_coursse));
        // Inflated without a parent, then added as a header above the list rows.
        mHeaderView = getLayoutInflater().inflate(R.layout.item_study_header, null);
        studyAndTrainingAdapter.addHeaderView(mHeaderView);
    }

    @Override
    public void getInitData() {
        // Registers this activity for both gestures; onRefresh and onLoadmore then drive getList.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

        // The first page is fetched only when major_id is non-empty.
        if (StringUtils.isNotEmpty(major_id, true)) {
            getList(page, per_page, major_id);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_school_perfession;
    }

    @OnClick({R.id.ll_return, R.id.tv_right_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_right_more:
                break;
        }
    }

    /**
     * pageNumaer is captured by the subscriber, so each reply is handled against the page it asked
     * for. Example with per_page 100: a page-1 reply of 40 rows replaces the list, hides the empty
     * view and marks no more data. A reply of 100 rows leaves load-more on, and the next gesture
     * asks for page 2.
     */
    private void getList(int pageNumaer, int pageSize, String id) {
        mRequestClient.getStudyList(pageNumaer, pageSize, "", id).subscribe(
                new ProgressSubscriber<StudyAndTrainingModel>(this, false) {
                    @Override
                    public void onNext(StudyAndTrainingModel model) {
                        // An empty first page shows the empty view; an empty later page ends load-more.
                        if (model.getInfo().size() > 0) {
                            if (pageNumaer == 1) {
                                // Ends the refresh animation after a 500 ms delay.
                                smartRefreshLayout.finishRefresh(500);
                                // 恢复没有更多数据的原始状态，不然会一直显示没有更多数据
                                smartRefreshLayout.resetNoMoreData();
                                if (model.getInfo().size() > 0) {
                                    mEmptyLl.setVisibility(View.GONE);
                                    studyAndTrainingAdapter.replaceData(model.getInfo());
                                } else {
                                    mEmptyLl.setVisibility(View.GONE);
                                }


                            } else {
                                smartRefreshLayout.finishLoadmore(500);
                                // Later pages are appended after the rows already shown.
                                studyAndTrainingAdapter.addData(model.getInfo());
                            }
                            // A short page ends paging: 100 rows on page 2 keep load-more on,
                            // while 37 rows stop it.
                            if (model.getInfo().size() < per_page) {
                                // 将不会再次触发加载更多事件
                                smartRefreshLayout.finishLoadmoreWithNoMoreData();
                            }
                        } else if (pageNumaer == 1) {
                            // An empty first page clears the list and shows the empty view.
                            smartRefreshLayout.finishRefresh();
                            studyAndTrainingAdapter.replaceData(model.getInfo());
                            mEmptyLl.setVisibility(View.VISIBLE);
                        } else {
                            // An empty later page stops paging; page keeps that page's number.
                            smartRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The refresh or load-more indicator is finished on error, so the layout
                        // does not stay in its loading state.
                        super.onError(e);
                        if (pageNumaer == 1) {
                            smartRefreshLayout.finishRefresh();
                        } else {
                            smartRefreshLayout.finishLoadmore();
                            // Rolls page back to the last page that loaded, so the next load-more
                            // retries the same page. For example, a failed page 3 sets page to 2,
                            // and the next onLoadmore raises it to 3 again.
                            page = pageNumaer - 1;
                        }
                    }
                }
        );
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Raised before the request; getList's error handler undoes this if the load fails.
        page++;
        getList(page, per_page, major_id);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // 如果没有id不用刷新，防止传参报错
        if (StringUtils.isNotEmpty(major_id, true)) {
            // Reset before fetching, so load-more continues from page 2 after a refresh.
            page = 1;
            getList(page, per_page, major_id);


        }
    }
}
