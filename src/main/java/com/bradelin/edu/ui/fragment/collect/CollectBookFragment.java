/*
 * Lists the user's collected items in a vertical list, with SmartRefreshLayout handling
 * pull-to-refresh and load-more; the fragment is its own listener for both. Each request goes
 * through MyCollectListPresenter with "2" as its first argument. onGetMyCollectListDataSuccess
 * uses page to choose between replacing and appending, and compares the reply size with pageSize
 * to detect the last page. initView creates the presenter and sends the first request. initData
 * registers the listeners and requests again, and onResume reloads page 1 each time.
 */
package com.bradelin.edu.ui.fragment.collect;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.MyCollectBookAdapter;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.MyCollectGoodsListModel;
import com.bradelin.edu.ui.callback.IMyCollectListView;
import com.bradelin.edu.ui.presenter.MyCollectListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 书籍 我的收藏
 */
public class CollectBookFragment extends BaseFragment implements IMyCollectListView , OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private static final String ARG_PARAM1 = "param1";
    private MyCollectBookAdapter mAdapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    /**
     * One-based page number. onRefresh and onResume reset it to 1, and onLoadmore adds one.
     */
    private int page = 1;
    /**
     * Sent as the page size, and also the threshold the callback uses to detect the last page.
     */
    private int pageSize = 20;
    private MyCollectListPresenter mMyCollectListPresenter;


    public static CollectBookFragment newInstance(String param1) {
        CollectBookFragment fragment = new CollectBookFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_colect_book;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMyCollectListPresenter = new MyCollectListPresenter(mActivity);
        mMyCollectListPresenter.setMyCollectListView(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts empty and is filled later by replaceData and addData in the callback.
        mAdapter = new MyCollectBookAdapter();
        mAdapter.bindToRecyclerView(mRecycler);
        mAdapter.setActivity(getActivity());
        mMyCollectListPresenter.getMyCollectDataList("2", String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    protected void initData() {
        // Pull gestures do nothing until the listeners are set here.
        page = 1;
        mMyCollectListPresenter.getMyCollectDataList("2", String.valueOf(page), String.valueOf(pageSize));
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onGetMyCollectListDataSuccess(MyCollectGoodsListModel bean) {
        // A null item list is handled like an empty one: the list is hidden and the empty view is
        // shown.
        if (bean.getInfo() != null) {
            if (page == 1) {
                // Both finishRefresh here and finishLoadmore below use a 500 ms delay.
                // resetNoMoreData lets load-more work again after an earlier reply was the last
                // page.
                smartRefreshLayout.finishRefresh(500);
                smartRefreshLayout.resetNoMoreData();
                if (bean.getInfo().size() > 0) {
                    mEmptyLl.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                    // replaceData swaps out the whole content, so a refresh never leaves stale
                    // rows behind.
                    mAdapter.replaceData(bean.getInfo());
                } else {
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            } else {
                // Pages after the first are appended below what is already shown.
                smartRefreshLayout.finishLoadmore(500);
                mAdapter.addData(bean.getInfo());
            }

            // A short page means there is nothing more to load. For example, replies of 20 and
            // then 7 items stop at 7 < 20. If the last page holds exactly 20, the next load-more
            // returns 0, and 0 < 20 stops it there.
            if (bean.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        } else {
            mRecycler.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The collect and cancel callbacks do nothing in this fragment.
     */
    @Override
    public void onCollectSuccess(Object data) {

    }

    @Override
    public void onCancelCollectSuccess(Object data) {

    }

    @Override
    public void onResume() {
        // Each resume reloads from page 1, and because page is 1 the callback replaces the list.
        super.onResume();
        page = 1;
        mMyCollectListPresenter.getMyCollectDataList("2", String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so a first load-more asks for page 2.
        page++;
        mMyCollectListPresenter.getMyCollectDataList("2", String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1, so the reply replaces the list and clears any earlier no-more-data
        // state.
        page = 1;
        mMyCollectListPresenter.getMyCollectDataList("2", String.valueOf(page), String.valueOf(pageSize));
    }
}
