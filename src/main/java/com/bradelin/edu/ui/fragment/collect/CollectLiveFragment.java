/*
 * Shows the user's collected items in a vertical list, fetched page by page through
 * MyCollectListPresenter with "3" as the first argument of every request. page and state record
 * what the pending request is for. Pull-down and onResume reset them to page 1 and TOP, and
 * pull-up advances page and sets BOTTOM. The callback uses both to replace or extend mData, the
 * list the adapter was built with, then stops the pull animation and notifies the adapter.
 * onResume and the pull handlers use the presenter created in initView, so they rely on it having
 * run first.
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
import com.bradelin.edu.adapter.MyCollectLiveAdapter;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.MyCollectGoodsListModel;
import com.bradelin.edu.ui.callback.IMyCollectListView;
import com.bradelin.edu.ui.presenter.MyCollectListPresenter;
import com.bradelin.edu.utils.HnRefreshDirection;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;
import com.bradelin.edu.widget.ptrclassic.PtrDefaultHandler2;
import com.bradelin.edu.widget.ptrclassic.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播 我的收藏
 */
public class CollectLiveFragment extends BaseFragment implements IMyCollectListView {


    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    PtrClassicFrameLayout mRefresh;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    /**
     * Page number, starting at 1, sent with each request. Refresh and onResume reset it, and
     * load-more increments it.
     */
    private int page = 1;
    private MyCollectLiveAdapter mAdapter;
    /**
     * Records whether the pending request came from a pull-up (BOTTOM) or from a refresh or resume
     * (TOP).
     */
    private HnRefreshDirection state = HnRefreshDirection.TOP;
    private int pageSize = 20;
    /**
     * Given to the adapter when it is built. The callback edits it in place and then calls
     * notifyDataSetChanged.
     */
    private List<MyCollectGoodsListModel.InfoBean> mData = new ArrayList<>();
    private View mFooterView;
    private MyCollectListPresenter mMyCollectListPresenter;


    public CollectLiveFragment() {
        // Required empty public constructor
    }


    /**
     * Puts param1 into the arguments under ARG_PARAM1, and initView copies it into mParam1.
     */
    public static CollectLiveFragment newInstance(String param1) {
        CollectLiveFragment fragment = new CollectLiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Guards against a fragment created without an argument bundle.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
        mMyCollectListPresenter = new MyCollectListPresenter(mActivity);
        mMyCollectListPresenter.setMyCollectListView(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // The cast is valid because mData is created as an ArrayList.
        mRecycler.setAdapter(mAdapter = new MyCollectLiveAdapter((ArrayList<MyCollectGoodsListModel.InfoBean>) mData));
        mAdapter.setActivity(getActivity());
        // Inflated without a parent and attached to the adapter as a header view.
        mFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
        mAdapter.addHeaderView(mFooterView);
        mMyCollectListPresenter.getMyCollectDataList("3", String.valueOf(page), String.valueOf(pageSize));
        mRefresh.disableWhenHorizontalMove(true);
        mRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page goes up before the request, so the first pull-up fetches page 2 of 20.
                page++;
                state = HnRefreshDirection.BOTTOM;
                mMyCollectListPresenter.getMyCollectDataList("3", String.valueOf(page), String.valueOf(pageSize));
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Page 1 with TOP makes the callback discard the old items.
                page = 1;
                state = HnRefreshDirection.TOP;
                mMyCollectListPresenter.getMyCollectDataList("3", String.valueOf(page), String.valueOf(pageSize));
            }
        });
    }

    /**
     * Stops whichever pull animation is active. The null check covers calls that arrive after
     * unbinding.
     */
    protected void refreshFinish() {
        if (mRefresh != null) {
            mRefresh.refreshComplete();
        }
    }

    protected void setEmpty(String context, int R) {
        if (mActivity == null) {
            return;
        }
    }

    @Override
    public void onGetMyCollectListDataSuccess(MyCollectGoodsListModel bean) {

        // For a non-empty reply, page 1 with TOP replaces the list and any other case appends. For
        // example, page 2 from a pull-up with 20 items grows a 20-item list to 40.
        if (bean.getInfo().size() > 0) {
            mEmptyLl.setVisibility(View.GONE);
            if (page == 1 && state == HnRefreshDirection.TOP) {
                mData.clear();
                mData.addAll(bean.getInfo());
            } else {
                mData.addAll(bean.getInfo());
            }
            if (page == 1) {
                if (mData.size() == 0) {
                    setEmpty(getString(R.string.cube_ptr_not_data), R.drawable.empty_com);
                }
            }
        } else {
            // An empty reply after a refresh or resume empties the list and shows the empty view.
            // After a pull-up, the existing items stay on screen.
            if (state != HnRefreshDirection.BOTTOM) {
                mData.clear();
                mEmptyLl.setVisibility(View.VISIBLE);
            }
        }
        // Reached in every case, so the animation stops and the list redraws from mData.
        refreshFinish();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The collect and cancel callbacks are accepted but do nothing here.
     */
    @Override
    public void onCollectSuccess(Object data) {

    }

    @Override
    public void onCancelCollectSuccess(Object data) {

    }

    @Override
    public void onResume() {
        // Each resume reloads the first page, so the list is rebuilt rather than extended.
        super.onResume();
        page = 1;
        state = HnRefreshDirection.TOP;
        mMyCollectListPresenter.getMyCollectDataList("3", String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_collect_live;
    }

    /**
     * Empty, because loading is started from initView and onResume.
     */
    @Override
    protected void initData() {

    }
}
