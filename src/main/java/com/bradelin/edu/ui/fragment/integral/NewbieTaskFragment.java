/*
 * Shows the newbie-task list with pull-to-refresh paging, set up the same way as the daily-task
 * list but using its own layout. ButterKnife fills the views in onCreateView and clears them in
 * onDestroyView. initView attaches a MyIntegralCommonAdapter over mData and registers a handler:
 * pulling down sets page 1 and TOP, pulling up increments page and sets BOTTOM, and each pull ends
 * by closing the indicator.
 */
package com.bradelin.edu.ui.fragment.integral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.MyIntegralCommonAdapter;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.GoodsDetailOtherCourseModel;
import com.bradelin.edu.utils.HnRefreshDirection;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;
import com.bradelin.edu.widget.ptrclassic.PtrDefaultHandler2;
import com.bradelin.edu.widget.ptrclassic.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class NewbieTaskFragment extends BaseFragment {


    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    PtrClassicFrameLayout mRefresh;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    /**
     * Key shared by newInstance, which writes the argument, and initView, which reads it.
     */
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;


    public NewbieTaskFragment() {
        // Required empty public constructor
    }

    Unbinder unbinder;

    /**
     * The argument is placed in the arguments Bundle because that Bundle is what survives when the
     * system recreates the fragment through its empty constructor.
     */
    public static NewbieTaskFragment newInstance(String param1) {
        NewbieTaskFragment fragment = new NewbieTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, param1);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }

        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // mData is an ArrayList from its field initializer, so this cast cannot fail.
        mRecycler.setAdapter(mAdapter = new MyIntegralCommonAdapter((ArrayList<GoodsDetailOtherCourseModel.InfoBean>) mData));
        mAdapter.setActivity(mActivity);
        mEmptyLl.setVisibility(View.VISIBLE);
        //不做水平智能判断
        mRefresh.disableWhenHorizontalMove(true);
        //内容布局的Handler
        mRefresh.setPtrHandler(new PtrDefaultHandler2() {

            //加载更多
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Each pull up moves one page forward. For example, after a refresh two pulls up
                // give page 3.
                page++;
                state = HnRefreshDirection.BOTTOM;
                refreshFinish();
            }

            //下拉刷新
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // A pull down is the only path in this class that returns page to 1.
                page = 1;
                state = HnRefreshDirection.TOP;
                refreshFinish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_newbie_task;
    }

    /**
     * Set by the pull handlers; TOP marks a refresh and BOTTOM a load-more.
     */
    private HnRefreshDirection state = HnRefreshDirection.TOP;
    private MyIntegralCommonAdapter mAdapter;
    private List<GoodsDetailOtherCourseModel.InfoBean> mData = new ArrayList<>();
    private int page = 1;

    protected void refreshFinish() {
        // The guard matters after onDestroyView, where unbinding has set mRefresh to null.
        if (mRefresh != null) {
            mRefresh.refreshComplete();
        }
    }

    protected void setEmpty(String color, int imageRes) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is stored so that onDestroyView can release exactly these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the parent's teardown. Calling it twice throws IllegalStateException from the
        // binding.
        unbinder.unbind();
    }
}
