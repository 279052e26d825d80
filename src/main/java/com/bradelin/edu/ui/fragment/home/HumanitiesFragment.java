/*
 * Lists teachers in a single column inside a SmartRefreshLayout, fetched through
 * HomeTeacherListPresenter with this fragment as its view. initView creates the presenter, and
 * initData sets up the adapter and the refresh listeners and then requests page 1. Pull-down and
 * load-more only set page and ask again. The success callback decides from page whether to replace
 * or append, and it marks the end of data when a page comes back shorter than pageSize.
 */
package com.bradelin.edu.ui.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.HumanitiesAdapter;
import com.bradelin.edu.base.BaseImmersiveFragment;
import com.bradelin.edu.ui.bean.TeacherListModel;
import com.bradelin.edu.ui.callback.IHomeTeacherListView;
import com.bradelin.edu.ui.presenter.HomeTeacherListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 */
public class HumanitiesFragment extends BaseImmersiveFragment implements IHomeTeacherListView, OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * Page of the pending request; onRefresh and initData reset it to 1, and onLoadmore increments
     * it.
     */
    private int page = 1;
    private HumanitiesAdapter mAdapter;
    private HomeTeacherListPresenter mHomeTeacherListPresenter;

    private int pageSize = 20;

    public static HumanitiesFragment newInstance() {
        HumanitiesFragment fragment = new HumanitiesFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created here because initData uses it for the first request.
        mHomeTeacherListPresenter = new HomeTeacherListPresenter(context);
        mHomeTeacherListPresenter.setTeacherInfoCenterView(this);
    }

    @Override
    protected void initData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new HumanitiesAdapter();
        // bindToRecyclerView attaches the adapter to the RecyclerView itself, so no separate
        // setAdapter call is made.
        mAdapter.bindToRecyclerView(mRecycler);

        mAdapter.setActivity(getActivity());

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

        page = 1;
        mHomeTeacherListPresenter.onGetTeacherListData(String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_humanities;

    }

    @Override
    public void onGetTeacherListDataSuccess(TeacherListModel model) {
        // Ends the pull-down animation after a 500 ms delay, whatever the result.
        smartRefreshLayout.finishRefresh(500);
        // Example with pageSize 20: a page-1 result of 12 items replaces the list and then turns
        // load-more off, because 12 < 20. A later page of 20 appends and leaves load-more on.
        if (model.getInfo().size() > 0) {
            if (page == 1) {
                mRecycler.setVisibility(View.GONE);
                // The no-more-data flag is cleared on every page-1 result, so pull-down makes
                // load-more available again.
                smartRefreshLayout.resetNoMoreData();
                if (model.getInfo().size() > 0) {
                    mEmptyLl.setVisibility(View.GONE);//影藏空数据页面
                    mRecycler.setVisibility(View.VISIBLE);
                    mAdapter.replaceData(model.getInfo());
                } else {
                    mEmptyLl.setVisibility(View.VISIBLE);//显示空数据页面
                    mRecycler.setVisibility(View.GONE);
                }
            } else {
                smartRefreshLayout.finishLoadmore(500);
                mAdapter.addData(model.getInfo());
            }
            if (model.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        } else if (page == 1) {
            mEmptyLl.setVisibility(View.VISIBLE);//显示空数据页面
            mRecycler.setVisibility(View.GONE);
        } else {
            // 加载更多时没有新数据，保留已有列表
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Nothing here resets page if the request fails.
        page++;
        mHomeTeacherListPresenter.onGetTeacherListData(String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mHomeTeacherListPresenter.onGetTeacherListData(String.valueOf(page), String.valueOf(pageSize));

    }
}
