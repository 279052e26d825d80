/*
 * Shows a paged, pull-to-refresh list of items for one class id, fetched through
 * HomeLibraryPresenter, which reports back through onGetLibraryDataSuccess. initView reads the
 * class id and builds the presenter and adapter. initData loads page 1 and attaches the refresh
 * and load-more listeners, and those listeners reset or advance the shared page counter before
 * each new request. The success callback reads that counter to tell a refresh result from an
 * appended page, so page must be updated before a request is sent. The list uses two columns in
 * landscape and one in portrait, and switches when the orientation changes.
 */
package com.bradelin.edu.ui.fragment.home.live;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.ClassificationProductAdapter;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.GoodsListModel;
import com.bradelin.edu.ui.callback.IHomeLibraryView;
import com.bradelin.edu.ui.presenter.HomeLibraryPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class HomeLiveListFragment extends BaseFragment implements IHomeLibraryView, OnRefreshListener, OnLoadmoreListener {


    /**
     * Bundle key under which newInstance stores the class id that initView reads back.
     */
    private static final String ARG_PARAM1 = "classId";

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    private HomeLibraryPresenter mHomeLibraryPresenter;
    private ClassificationProductAdapter mAdapter;

    /**
     * Page number sent with each request; 1 means the next result replaces the list, and anything
     * higher means it is appended.
     */
    private int page = 1;
    /**
     * Sent as the page size and compared with each result's length: a page of 13 items, being
     * under 20, turns off further load-more.
     */
    private int pageSize = 20;
    public String channel = "1";
    private String classId;
    private String type = "1";


    /**
     * Puts the class id in the fragment arguments, so it is still there when the system re-creates
     * the fragment.
     */
    public static HomeLiveListFragment newInstance(String param1) {
        HomeLiveListFragment fragment = new HomeLiveListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            classId = getArguments().getString(ARG_PARAM1);
        }
        // The presenter hands results back to this fragment through IHomeLibraryView.
        mHomeLibraryPresenter = new HomeLibraryPresenter(mActivity);
        mHomeLibraryPresenter.setHomeLibraryView(this);
        //获取屏幕的方向
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape gets a two-column grid; the portrait branch below differs only in using a
            // single-column layout manager.
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mAdapter = new ClassificationProductAdapter(getActivity());
            mAdapter.bindToRecyclerView(mRecycler);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
            mAdapter = new ClassificationProductAdapter(getActivity());
            mAdapter.bindToRecyclerView(mRecycler);
        }

    }

    @Override
    protected void initData() {
        // Resetting page makes the first response replace the adapter contents and decide between
        // the list and the empty view.
        page = 1;
        // classId, channel and the fixed "3" and "1" are the same in every request in this class;
        // only page changes between calls.
        mHomeLibraryPresenter.getHomeLibraryDataList(classId, "3", channel, "1", page + "", pageSize + "");
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Advances the page before the request, for example from 1 to 2, so the callback appends
        // instead of replacing.
        page += 1;
        mHomeLibraryPresenter.getHomeLibraryDataList(classId, "3", channel, "1", page + "", pageSize + "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Going back to page 1 makes the callback replace the list and clear the no-more-data
        // flag.
        page = 1;
        mHomeLibraryPresenter.getHomeLibraryDataList(classId, "3", channel, "1", page + "", pageSize + "");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the layout manager is swapped and the existing rows are redrawn; the data is kept,
        // not fetched again.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mAdapter.notifyDataSetChanged();
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * If info is null, the empty view is shown on page 1 only. On page 1 the no-more flag is
     * cleared, so load-more works again after a refresh.
     */
    @Override
    public void onGetLibraryDataSuccess(GoodsListModel model) {
        if (model.getInfo() != null) {
            if (page == 1) {
                // A page-1 result ends the refresh animation after 500 ms.
                smartRefreshLayout.finishRefresh(500);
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
                // Later pages end the load-more animation and are appended after the rows already
                // shown.
                smartRefreshLayout.finishLoadmore(500);
                mAdapter.addData(model.getInfo());
            }
            // A page shorter than pageSize ends paging. A full final page of exactly 20 leaves
            // load-more on, so one more request returns an empty list, which then sets the no-more
            // flag here.
            if (model.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();//将不会再次触发加载更多事件
            }
        } else if (page == 1) {
            smartRefreshLayout.finishRefresh(500);
            mRecycler.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);
        } else {
            smartRefreshLayout.finishLoadmore(500);
        }
    }

    @Override
    public int getContentViewId() {
        // Layout resource that must contain the recycler, refresh layout and empty view bound
        // above.
        return R.layout.fragment_home_live_list;
    }

}
