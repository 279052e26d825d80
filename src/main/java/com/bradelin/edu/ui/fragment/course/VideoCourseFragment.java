/*
 * Lists the user's recorded video courses in a single column with a blank header, paged ten per
 * request through MyCoursePresenter.MyVideoCourseDataList. initView sets up the presenter, adapter
 * and pull handler and issues the first request for page 1. A pull-down sets page 1 with state
 * TOP, and a pull-up increments page with state BOTTOM. onGetMyVideoCourseDataSuccess combines
 * page and state to replace or extend mData before notifying the adapter and ending the pull. The
 * live-course callback is left empty.
 */
package com.bradelin.edu.ui.fragment.course;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.MyCourseVideoAdapter;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.MyLiveListModel;
import com.bradelin.edu.ui.bean.MyVideoListModel;
import com.bradelin.edu.ui.callback.IMyCourseView;
import com.bradelin.edu.ui.presenter.MyCoursePresenter;
import com.bradelin.edu.utils.HnRefreshDirection;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;
import com.bradelin.edu.widget.ptrclassic.PtrDefaultHandler2;
import com.bradelin.edu.widget.ptrclassic.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoCourseFragment extends BaseFragment implements IMyCourseView {

    private static final String ARG_PARAM = "param1";
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    PtrClassicFrameLayout mRefresh;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    private MyCoursePresenter mMyCoursePresenter;
    private int page = 1;
    private MyCourseVideoAdapter mAdapter;
    /**
     * Marks whether the pending request came from a pull-down (TOP) or a pull-up (BOTTOM).
     */
    private HnRefreshDirection state = HnRefreshDirection.TOP;//当前状态
    private int pageSize = 10;// 每页条数
    /**
     * Holds the rows shown by the adapter and is modified in place before each
     * notifyDataSetChanged.
     */
    private List<MyVideoListModel.InfoBean> mData = new ArrayList<>();// 数据源
    // 空白头部View
    private View mFooterView;

    private String mParam1;

    public static VideoCourseFragment newInstance(String param) {
        VideoCourseFragment fragment = new VideoCourseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM);
        }


        pageSize=10;
        mMyCoursePresenter = new MyCoursePresenter(mActivity);
        mMyCoursePresenter.setMyCourseListView(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // The cast holds because mData is created as an ArrayList.
        mRecycler.setAdapter(mAdapter = new MyCourseVideoAdapter((ArrayList<MyVideoListModel.InfoBean>) mData));
        mAdapter.setActivity(getActivity());
        //添加空白头部
        mFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
        // The blank layout is placed as a header, above the first course row.
        mAdapter.addHeaderView(mFooterView);
        //发起网络请求
        mMyCoursePresenter.MyVideoCourseDataList(String.valueOf(page), String.valueOf(pageSize));
        //refresh
        mRefresh.disableWhenHorizontalMove(true);
        mRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Moves to the next page and marks the request as a bottom load.
                page++;
                state = HnRefreshDirection.BOTTOM;
                mMyCoursePresenter.MyVideoCourseDataList(String.valueOf(page), String.valueOf(pageSize));
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Page 1 plus state TOP makes the response replace the current rows.
                page = 1;
                state = HnRefreshDirection.TOP;

                mMyCoursePresenter.MyVideoCourseDataList(String.valueOf(page), String.valueOf(pageSize));

            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_video_course;
    }

    @Override
    protected void initData() {

    }

    protected void refreshFinish() {
        // Skips the call when mRefresh has already been cleared by unbind.
        if (mRefresh != null) {
            mRefresh.refreshComplete();
        }
    }

    protected void setEmpty(String s, int emptyType) {
        if (mActivity == null) {
            return;
        }
    }

    @Override
    public void onGetMyVideoCourseDataSuccess(MyVideoListModel myVideoListModel) {
        // Any returned items hide the empty view. Page 1 with TOP clears mData first, while a
        // later page such as page 2 with BOTTOM is appended.
        if (myVideoListModel.getInfo().size() > 0) {
            mEmptyLl.setVisibility(View.GONE);

            if ((page == 1) && (state == HnRefreshDirection.TOP)) { // 刷新并且请求的第一页数据
                mData.clear();
                mData.addAll(myVideoListModel.getInfo());
            } else { // 刷新的第二页或者其他状态
                mData.addAll( myVideoListModel.getInfo());
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty result after a pull-up changes nothing. After a pull-down or the first
            // request, it clears mData and shows the empty view.
            if (state != HnRefreshDirection.BOTTOM) {// 不是上拉加载更多则置为空
                mData.clear();
                mAdapter.notifyDataSetChanged();
                mEmptyLl.setVisibility(View.VISIBLE);
            }
        }


        // Called after every response, whichever branch ran.
        refreshFinish();
    }


    @Override
    public void onGetMyLiveCourseDataSuccess(MyLiveListModel myLiveListModel) {

    }
}
