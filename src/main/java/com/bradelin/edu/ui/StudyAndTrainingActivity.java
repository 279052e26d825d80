/*
 * Shows a paged list of study and training items for the category passed in the "type" intent
 * extra. The screen title is chosen from that type. The list uses a two-column grid in landscape
 * and a single column in portrait, and it is re-laid out when the configuration changes. Refresh
 * and load-more both go through getList. Refresh and load-more set the shared page field, and
 * onError steps it back after a failed later page. Nothing is requested when the type is empty.
 */
package com.bradelin.edu.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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

public class StudyAndTrainingActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.tv_right_more)
    TextView tvRightMore;

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;

    @BindView(R.id.rc_list)
    RecyclerView mRecycler;

    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private StudyAndTrainingAdapter studyAndTrainingAdapter;

    @BindView(R.id.ll_return)
    LinearLayout llReturn;

    private RequestClient mRequestClient;

    private View mHeaderView;

    private int page = 1;

    /**
     * The category code is read from the intent and passed to the adapter, used to pick the title,
     * and sent with each request.
     */
    private String type;

    /**
     * Page size sent with each request, and also the end test: a shorter page marks the end of the
     * data.
     */
    private int per_page = 100;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        mRequestClient = RequestClient.getInstance();
        type = getIntent().getStringExtra("type");

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRecycler.setNestedScrollingEnabled(false);
            // Landscape shows two items per row.
            mRecycler.setLayoutManager(new GridLayoutManager(this, 2));// 设置列数，并初始化布局管理器
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
        }
        studyAndTrainingAdapter = new StudyAndTrainingAdapter(type);

        studyAndTrainingAdapter.bindToRecyclerView(mRecycler);

        // Types "1" and "5" to "9" each have their own title. Any other value, including a missing
        // one, gets the certification-training title.
        if (StringUtils.equals("1", type)) {
            tvMainTitle.setText(R.string.blockchain_lecture_hall);
        } else if (StringUtils.equals("5", type)) {
            tvMainTitle.setText(R.string.blockchain_international_online);
        }else if(StringUtils.equals("6", type)){
            tvMainTitle.setText(R.string.general_mathematics);
        }else if(StringUtils.equals("7", type)){
            tvMainTitle.setText(R.string.cognitive_methodology);
        }else if(StringUtils.equals("8", type)){
            tvMainTitle.setText(R.string.go_language);
        }else if(StringUtils.equals("9", type)){
            tvMainTitle.setText(R.string.primary_two_popular_science);
        }else {
            tvMainTitle.setText(R.string.certifivation_train);
        }
    }

    @Override
    public void getInitData() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        // The first load runs only when StringUtils.isNotEmpty accepts the type; otherwise the
        // list stays empty.
        if (StringUtils.isNotEmpty(type, true)) {
            getList(page, per_page, type);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_study_and_training;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The parameters shadow the fields with the same names. The callbacks use the values captured
     * when the request was made, so a response always handles the page it actually asked for.
     */
    private void getList(final int page, final int per_page, String type) {
        mRequestClient.getStudyList(page, per_page, type, "").subscribe(new ProgressSubscriber<StudyAndTrainingModel>(this, false) {
            @Override
            public void onNext(StudyAndTrainingModel studyAndTrainingModel) {
                // Any non-empty page hides the empty view; an empty first page shows it.
                if (studyAndTrainingModel.getInfo().size() > 0) {
                    if (page == 1) {
                        smartRefreshLayout.finishRefresh(500);
                        smartRefreshLayout.resetNoMoreData();
                        if (studyAndTrainingModel.getInfo().size() > 0) {
                            mEmptyLl.setVisibility(View.GONE);
                            studyAndTrainingAdapter.replaceData(studyAndTrainingModel.getInfo());
                        } else {
                            mEmptyLl.setVisibility(View.GONE);
                        }

                    } else {
                        smartRefreshLayout.finishLoadmore(500);
                        studyAndTrainingAdapter.addData(studyAndTrainingModel.getInfo());
                        mEmptyLl.setVisibility(View.GONE);
                    }
                    // A first page of 100 items leaves load-more on; a page of 40 marks the end.
                    if (studyAndTrainingModel.getInfo().size() < per_page) {
                        smartRefreshLayout.finishLoadmoreWithNoMoreData();
                        mEmptyLl.setVisibility(View.GONE);
                    }
                } else if (page == 1) {
                    smartRefreshLayout.finishRefresh(500);
                    studyAndTrainingAdapter.replaceData(studyAndTrainingModel.getInfo());
                    mEmptyLl.setVisibility(View.VISIBLE);
                } else {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (page > 1) {
                    // Sets the field to one below the failed page, so the next load-more asks for
                    // that page again. For example, if page 3 fails, the field becomes 2 and the
                    // next load-more requests 3.
                    StudyAndTrainingActivity.this.page = page - 1;
                }
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        getList(page, per_page, type);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Without a type there is nothing to reload, so the refresh animation is simply stopped.
        if (StringUtils.isNotEmpty(type, true)) {
            page = 1;
            getList(page, per_page, type);
        } else {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Only the back button has an action; other clicks fall through to default.
     */
    @OnClick({R.id.ll_return, R.id.tv_right_more})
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
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            mRecycler.setLayoutManager(new GridLayoutManager(this, 2));// 设置列数，并初始化布局管理器
            studyAndTrainingAdapter.notifyDataSetChanged();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            studyAndTrainingAdapter.notifyDataSetChanged();
        }
    }
}
