/*
 * Shows a paged list of tab-sort items fetched with RequestClient.getTabSort, with pull-to-refresh
 * and load-more driven by a SmartRefreshLayout. onResume, onRefresh and onLoadmore all set the
 * shared page field and call getList. The getList callback finishes the gesture, toggles the empty
 * view, and replaces or appends adapter data. Landscape uses a 3-column grid and portrait a
 * 2-column vertical staggered grid, set in initView and again in onConfigurationChanged.
 */
package com.bradelin.edu.ui.fragment.home;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.ClassificationSourceAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.TabSortModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A fragment representing a list of Items.
 */
public class ClassificationSourceFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {


    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private RequestClient mRequestClient;
    private ClassificationSourceAdapter classificationTypeAdapter;


    private View headView;
    private static final String ARG_PARAM1 = "option";
    /**
     * Argument value passed to the adapter's constructor in initView; it stays null if no
     * arguments were set.
     */
    private String option;

    public ClassificationSourceFragment() {
    }



    public static ClassificationSourceFragment newInstance(String param1) {
        ClassificationSourceFragment fragment = new ClassificationSourceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            option = getArguments().getString(ARG_PARAM1);
        }
    }


    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The client is fetched before the first request; getList uses it without a null check.
        mRequestClient = RequestClient.getInstance();
        // Only landscape and portrait set a layout manager; any other orientation value leaves
        // rcList without one.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rcList.setNestedScrollingEnabled(false);
            rcList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            rcList.setNestedScrollingEnabled(false);

            StaggeredGridLayoutManager staggeredGridLayoutManager
                    = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // GAP_HANDLING_NONE stops the staggered grid from moving items between columns to fill
            // gaps.
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            rcList.setLayoutManager(staggeredGridLayoutManager);
        }
        classificationTypeAdapter = new ClassificationSourceAdapter(option);
        classificationTypeAdapter.setActivity(mActivity);
        // Attaches the adapter to rcList, so later replaceData and addData calls update this list.
        classificationTypeAdapter.bindToRecyclerView(rcList);

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_classification_source;
    }

    @Override
    protected void initData() {

        // Registers this fragment for both gestures, which then arrive at onRefresh and
        // onLoadmore.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Requests the first page on every resume, replacing the adapter data.
        page = 1;
        getList(page, per_page);

    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The field is raised before the request, so the request asks for the next page.
        page++;
        getList(page, per_page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getList(page, per_page);
    }

    /**
     * Current 1-based page, shared by the resume, refresh and load-more paths.
     */
    private int page = 1;
    /**
     * Page size sent with every request; a reply shorter than this ends load-more.
     */
    private int per_page = 20;

    /**
     * page and per_page are final copies, so the callback decides between the first-page and
     * later-page branches by the page this request asked for.
     */
    private void getList(final int page, final int per_page) {
        // The first two arguments to getTabSort are fixed for this tab; only the page and page
        // size vary.
        mRequestClient.getTabSort("2", "1", String.valueOf(page), String.valueOf(per_page)).subscribe(new ProgressSubscriber<TabSortModel>(mActivity, false) {
            @Override
            public void onNext(TabSortModel tabSortModel) {

                // An empty first page shows the empty view. An empty later page ends load-more.
                // Adapter data already shown is left as is.
                if (tabSortModel.getInfo().size() > 0) {

                    if (page == 1) {
                        // Ends the refresh animation after a 500 ms delay. resetNoMoreData
                        // re-enables load-more after an earlier short page disabled it.
                        smartRefreshLayout.finishRefresh(500);
                        smartRefreshLayout.resetNoMoreData();
                        if (tabSortModel.getInfo().size() > 0) {
                            mEmptyLl.setVisibility(View.GONE);
                            classificationTypeAdapter.replaceData(tabSortModel.getInfo());

                        } else {
                            mEmptyLl.setVisibility(View.GONE);
                        }
                    } else {
                        smartRefreshLayout.finishLoadmore(500);
                        classificationTypeAdapter.addData(tabSortModel.getInfo());
                    }

                    // With per_page 20, a reply of 12 items marks the list complete, so further
                    // load-more gestures are refused.
                    if (tabSortModel.getInfo().size() < per_page) {
                        smartRefreshLayout.finishLoadmoreWithNoMoreData();
                    }
                } else if (page == 1) {
                    smartRefreshLayout.finishRefresh(500);
                    mEmptyLl.setVisibility(View.VISIBLE);
                } else {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }

        });
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recreates the layout manager for the new orientation, a 3-column grid or a 2-column
        // staggered grid, and rebinds all items. Android calls this only when the host activity
        // handles configuration changes itself.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            rcList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            classificationTypeAdapter.notifyDataSetChanged();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            StaggeredGridLayoutManager staggeredGridLayoutManager
                    = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            rcList.setLayoutManager(staggeredGridLayoutManager);
            classificationTypeAdapter.notifyDataSetChanged();
        }

    }

}
