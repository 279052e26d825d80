/*
 * Shows a paged list of lecture products from getList, with pull-to-refresh and load-more. The
 * list uses a two-column grid in landscape and a single column in portrait, both when the activity
 * is created and after an orientation change. Paging follows the same rules as the school list:
 * page is incremented before a load-more request and decremented if that request fails. The empty
 * view here follows what the adapter holds after each empty response.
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
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.FamousTeacherMediaListAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.ClassificationProductBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FamousTeacherMediaActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.rc_list)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private View mHeaderView;
    private int page = 1;
    /**
     * Page size of 100; a response shorter than this ends load-more.
     */
    private int per_page = 100;
    private FamousTeacherMediaListAdapter famousTeacherMediaListAdapter;
    private RequestClient mRequestClient;
    private String type;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        mRequestClient = RequestClient.getInstance();
        type = getIntent().getStringExtra("type");
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Nested scrolling with the parent is switched off before the layout manager is
            // chosen.
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
        }
        famousTeacherMediaListAdapter = new FamousTeacherMediaListAdapter();
        famousTeacherMediaListAdapter.setActivity(this);
        // The adapter is created and bound here, before getInitData triggers the first request
        // that fills it.
        famousTeacherMediaListAdapter.bindToRecyclerView(mRecycler);
        tvMainTitle.setText(R.string.famous_teacher_lecture_hall);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_famous_teacher_media;
    }

    @Override
    public void getInitData() {
        // The refresh listeners are attached only after onCreateNew has set up the adapter that
        // their callbacks fill.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        getList(page, per_page);

    }


    @OnClick({R.id.ll_return, R.id.tv_right_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
        }
    }

    private void getList(int pages, int pageSize) {
        // The paging values are followed by nine empty strings, which are passed through
        // unchanged.
        mRequestClient.getList(pages, pageSize, "", "", "", "", "", "", "", "", "")
                .subscribe(new ProgressSubscriber<ClassificationProductBean>(this, false) {
                    @Override
                    public void onNext(ClassificationProductBean classificationProductBean) {
                        if (classificationProductBean.getInfo().size() > 0) {
                            if (pages == 1) {
                                // finishRefresh(500) ends the refresh after a 500 ms delay, and
                                // resetNoMoreData turns load-more back on for the new first page.
                                smartRefreshLayout.finishRefresh(500);
                                smartRefreshLayout.resetNoMoreData();
                                if (classificationProductBean.getInfo().size() > 0) {
                                    mEmptyLl.setVisibility(View.GONE);
                                    famousTeacherMediaListAdapter.replaceData(classificationProductBean.getInfo());

                                } else {
                                    mEmptyLl.setVisibility(View.GONE);
                                }
                            } else {
                                smartRefreshLayout.finishLoadmore(500);
                                famousTeacherMediaListAdapter.addData(classificationProductBean.getInfo());
                            }
                            // With pageSize 100, a page of 100 rows keeps load-more on, while a
                            // page of 40 ends it.
                            if (classificationProductBean.getInfo().size() < pageSize) {
                                smartRefreshLayout.finishLoadmoreWithNoMoreData();
                            }
                        } else {
                            if (pages == 1) {
                                smartRefreshLayout.finishRefresh();
                                famousTeacherMediaListAdapter.replaceData(classificationProductBean.getInfo());
                            } else {
                                smartRefreshLayout.finishLoadmoreWithNoMoreData();
                            }
                            // Visibility is derived from the adapter rather than the response.
                            // After an empty later page, the earlier rows remain and the empty
                            // view stays hidden; after an empty first page, replaceData leaves
                            // nothing, so the empty view shows.
                            mEmptyLl.setVisibility(famousTeacherMediaListAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pages == 1) {
                            smartRefreshLayout.finishRefresh();
                        } else {
                            smartRefreshLayout.finishLoadmore();
                            // Steps page back so the next load-more retries the page that failed.
                            page--;
                        }
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        getList(page, per_page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getList(page, per_page);
    }

    /**
     * Android calls this instead of recreating the activity when the activity handles the
     * configuration change itself. The layout manager is then swapped to match the new
     * orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
            // A fresh layout manager is installed, and notifyDataSetChanged then rebinds every row
            // in the new arrangement.
            famousTeacherMediaListAdapter.notifyDataSetChanged();
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            famousTeacherMediaListAdapter.notifyDataSetChanged();
        }
    }

}
