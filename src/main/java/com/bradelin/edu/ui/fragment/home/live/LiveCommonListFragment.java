/*
 * Shows a paged list of live items filtered by the class id, channel, type and live status taken
 * from the fragment arguments. Data comes from HomeLibraryPresenter, which calls back
 * onGetLibraryDataSuccess, and the shared page counter tells that callback whether to replace or
 * append. Page 1 is requested in onResume, so the list reloads each time the fragment resumes.
 * Pull-to-refresh and load-more, attached in initData, reset or advance the counter before
 * requesting again.
 */
package com.bradelin.edu.ui.fragment.home.live;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.HomeLiveCommonListAdapter;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.GoodsListModel;
import com.bradelin.edu.ui.callback.IHomeLibraryView;
import com.bradelin.edu.ui.presenter.HomeLibraryPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class LiveCommonListFragment extends BaseFragment implements IHomeLibraryView, OnLoadmoreListener, OnRefreshListener {
    /**
     * Bundle keys written by newInstance and read back in initView.
     */
    private static final String ARG_PARAM1 = "class_id";
    /**
     * 排序的类型
     */
    private static final String ARG_PARAM2 = "sortType";
    private static final String ARG_PARAM3 = "channel";
    private static final String ARG_PARAM4 = "live_status";

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    private HomeLiveCommonListAdapter mAdapter;
    private HomeLibraryPresenter mHomeLibraryPresenter;
    private String classId;
    private String channel;
    private String type;
    /**
     * Default live status, replaced by the fourth argument whenever arguments are present.
     */
    private String live_status = "3";
    /**
     * 分页加载的数据
     */
    private int page = 1;
    /**
     * Ten items per page; any result shorter than this ends paging.
     */
    private int pageSize = 10;


    public static LiveCommonListFragment newInstance(String param1, String param2, String param3, String liveStatus) {
        LiveCommonListFragment fragment = new LiveCommonListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, liveStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pageSize = 10;
        Bundle extras = getArguments();
        // With no arguments the filters stay null and live_status keeps "3".
        if (extras != null) {
            classId = extras.getString(ARG_PARAM1);
            channel = extras.getString(ARG_PARAM2);
            type = extras.getString(ARG_PARAM3);
            live_status = extras.getString(ARG_PARAM4);

        }
        // Presenter and adapter are built here, before onResume sends the first request.
        mHomeLibraryPresenter = new HomeLibraryPresenter(mActivity);
        mHomeLibraryPresenter.setHomeLibraryView(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new HomeLiveCommonListAdapter();
        mAdapter.bindToRecyclerView(mRecycler);
        mAdapter.setActivity(getActivity());
    }

    @Override
    protected void initData() {
        // Only listeners are attached here; the first load happens in onResume.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
    }


    @Override
    public void onGetLibraryDataSuccess(GoodsListModel model) {
        if (model.getInfo().size() > 0) {
            // Page 1 replaces the rows and clears the no-more flag set by an earlier short page;
            // later pages are appended.
            if (page == 1) {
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
                smartRefreshLayout.finishLoadmore(500);
                mAdapter.addData(model.getInfo());
            }
            // For example, 7 items with pageSize 10 turns off load-more until the next refresh
            // resets it.
            if (model.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();//将不会再次触发加载更多事件
            }
        } else {
            // An empty page 1 shows the empty view; an empty later page only stops the load-more
            // animation and leaves load-more enabled.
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
    public int getContentViewId() {
        return R.layout.fragment_live_common_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting at page 1 on every resume makes the result replace the list rather than
        // append to it.
        page = 1;
        mHomeLibraryPresenter.getHomeLibraryDataList(classId, type, channel, live_status, page + "", pageSize + "");
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Increments before requesting so the callback sees a page above 1 and appends.
        page += 1;
        mHomeLibraryPresenter.getHomeLibraryDataList(classId, type, channel, live_status, page + "", pageSize + "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Back to page 1, so the callback replaces the list and clears the no-more-data flag.
        page = 1;
        mHomeLibraryPresenter.getHomeLibraryDataList(classId, type, channel, live_status, page + "", pageSize + "");
    }
}
