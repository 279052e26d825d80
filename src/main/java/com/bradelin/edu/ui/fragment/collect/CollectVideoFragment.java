/*
 * Shows a paged list of the user's collected videos. The list is loaded through
 * MyCollectListPresenter, using a type read from the fragment arguments (default "1"). It is laid
 * out as a two-column grid in landscape and a single column in portrait. initView builds the
 * presenter and adapter; initData then requests page 1 and only afterwards attaches the refresh
 * and load-more listeners. onGetMyCollectListDataSuccess replaces the adapter data when page is 1
 * and appends otherwise. Tapping an item child opens a CancelPopupWindow, and confirming it
 * cancels that item's collection and reloads from page 1.
 */
package com.bradelin.edu.ui.fragment.collect;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.MyCollectVideoAdapter;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.MyCollectGoodsListModel;
import com.bradelin.edu.ui.callback.IMyCollectListView;
import com.bradelin.edu.ui.popupwindow.CancelPopupWindow;
import com.bradelin.edu.ui.presenter.MyCollectListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 收藏视频
 */
public class CollectVideoFragment extends BaseFragment implements IMyCollectListView,OnRefreshListener, OnLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener{

    /**
     * Bundle key written by newInstance and read back into type by initView.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Stays "1" when the fragment has no arguments; every list request sends it first.
     */
    private String type = "1";

    private MyCollectVideoAdapter mAdapter;
    /**
     * Sent as a string with every request. initData, onRefresh and onCancelCollectSuccess reset it
     * to 1, and onLoadmore adds 1 before requesting.
     */
    private int page = 1;//当前页面的索引（从1 开始）
    /**
     * Also the "no more data" threshold: a page returning fewer than 20 items, e.g. 13, stops
     * further load-more.
     */
    private int pageSize = 20;//每次分页包含的条目个数


    /**
     * Stores param under ARG_PARAM1 so that initView can read it back as type.
     */
    public static CollectVideoFragment newInstance(String param) {
        CollectVideoFragment fragment = new CollectVideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled in by CollectVideoFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;//刷新
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;//空页面

    /**
     * Reports results back to this fragment through the IMyCollectListView callbacks.
     */
    private MyCollectListPresenter mMyCollectListPresenter;
    /**
     * Index of the last tapped item, carried from onItemChildClick to iOnclick.cancel.
     */
    private int position=0;

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
        }

        //列表请求
        mMyCollectListPresenter = new MyCollectListPresenter(mActivity);
        // Registered before any request is sent, so every response reaches this fragment.
        mMyCollectListPresenter.setMyCollectListView( this);

        // Each orientation branch disables nested scrolling, sets its own layout manager and
        // creates and binds a fresh adapter. mAdapter is only assigned inside these branches.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mAdapter = new MyCollectVideoAdapter();
            mAdapter.bindToRecyclerView(mRecycler);
            mAdapter.setActivity(getActivity());


        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
            mAdapter = new  MyCollectVideoAdapter();
            mAdapter.bindToRecyclerView(mRecycler);
            mAdapter.setActivity(getActivity());

        }
        // Attached after either branch has created mAdapter.
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_colect_video;
    }

    @Override
    protected void initData() {
        // A page of 1 makes the response replace the adapter data instead of appending to it.
        page=1;
        //列表
        mMyCollectListPresenter.getMyCollectDataList(type,String.valueOf(page), String.valueOf(pageSize));
        // The listeners are attached only after the first page has been requested.
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    public void onGetMyCollectListDataSuccess(MyCollectGoodsListModel myCollectGoodsListModel) {
            // A null info stops whichever indicator matches the current page. It then hides the
            // list and shows the empty view, including on later pages.
            if(myCollectGoodsListModel.getInfo()!=null){
                if (page == 1) {//刷新
                    // Ends the refresh animation after a 500 ms delay.
                    smartRefreshLayout.finishRefresh(500);
                    smartRefreshLayout.resetNoMoreData();//重置没有更多数据的状态，使刷新后可以再上拉
                    // An empty first page only swaps visibility; the adapter keeps whatever rows
                    // it held before.
                    if (myCollectGoodsListModel.getInfo().size() > 0) {//有数据
                        mEmptyLl.setVisibility(View.GONE);
                        mRecycler.setVisibility(View.VISIBLE);
                        mAdapter.replaceData(myCollectGoodsListModel.getInfo());
                    }else{//没数据
                        mRecycler.setVisibility(View.GONE);
                        mEmptyLl.setVisibility(View.VISIBLE);
                    }
                }else{//加载更多
                    smartRefreshLayout.finishLoadmore(500);
                    // Appends the new page after the rows already shown.
                    mAdapter.addData(myCollectGoodsListModel.getInfo());
                }

                // Runs after resetNoMoreData on page 1 as well. With pageSize 20, a page of 7
                // items disables load-more, while a full page of 20 keeps it enabled.
                if (myCollectGoodsListModel.getInfo().size() < pageSize) {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }

            }else{
                if (page == 1) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadmore();
                }
                //显示空页面
                mRecycler.setVisibility(View.GONE);
                mEmptyLl.setVisibility(View.VISIBLE);
            }
    }

    /**
     * Re-requests the current page value without resetting it, so when page is above 1 the result
     * is appended.
     */
    @Override
    public void onCollectSuccess(Object data) {
        //列表
        mMyCollectListPresenter.getMyCollectDataList(type,String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onCancelCollectSuccess(Object data) {
        // Resetting to page 1 makes the reload replace the list after a cancellation.
        page=1;
        //列表
        mMyCollectListPresenter.getMyCollectDataList(type,String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the response (page != 1) is appended.
        page+=1;
        //列表
        mMyCollectListPresenter.getMyCollectDataList(type,String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        //列表
        mMyCollectListPresenter.getMyCollectDataList(type,String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reads the current orientation, swaps only the layout manager and keeps the existing
        // adapter and its data; notifyDataSetChanged redraws the rows.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mAdapter.notifyDataSetChanged();
        }else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            mAdapter.notifyDataSetChanged();
        }

    }

    private CancelPopupWindow.IOnclick iOnclick = new CancelPopupWindow.IOnclick() {
        @Override
        public void cancel() {
            // Looks up the product at the stored position in the adapter's data at the moment the
            // cancel is confirmed.
            String product_id = mAdapter.getData().get(position).getProduct_id();
            //取消收藏
            mMyCollectListPresenter.onCancleCollect(product_id);

        }
    };
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored because cancel() takes no arguments and needs this index later.
        this.position=position;
        CancelPopupWindow cancelPopupWindow = new CancelPopupWindow(mActivity, getString(R.string.collect_cancle), iOnclick);
        // Shown at offset 0,0 with NO_GRAVITY, using the tapped view to reach its window.
        cancelPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY,0,0);
    }

}
