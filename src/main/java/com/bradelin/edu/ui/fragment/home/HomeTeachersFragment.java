/*
 * Shows teacher entries in a two-column grid, fetched page by page through
 * HomeTeacherListPresenter, which reports back to onGetTeacherListDataSuccess because the fragment
 * registers itself as the presenter's view. The pull handler sets page and state before each
 * request: pull-down resets to page 1 with TOP, and pull-up increments page with BOTTOM. The
 * success callback reads those two fields to decide whether to replace or extend mData, which is
 * the list the adapter displays, and then ends the pull animation. The header's search and cart
 * buttons open other screens.
 */
package com.bradelin.edu.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.HomeTeacherListAdapter;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.SearchSortsActivity;
import com.bradelin.edu.ui.ShoppingCatActivity;
import com.bradelin.edu.ui.bean.TeacherListModel;
import com.bradelin.edu.ui.callback.IHomeTeacherListView;
import com.bradelin.edu.ui.presenter.HomeTeacherListPresenter;
import com.bradelin.edu.utils.HnRefreshDirection;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;
import com.bradelin.edu.widget.ptrclassic.PtrDefaultHandler2;
import com.bradelin.edu.widget.ptrclassic.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 */
public class HomeTeachersFragment extends BaseFragment implements IHomeTeacherListView{


    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    PtrClassicFrameLayout mRefresh;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;

    /**
     * Page number sent with the next request; only pull-down and the first load in initView set it
     * back to 1.
     */
    private int page = 1;
    /**
     * Gesture that started the pending request; the success callback combines it with page to
     * choose between replacing and appending, and to keep the list when a load-more returns
     * nothing.
     */
    private HnRefreshDirection state = HnRefreshDirection.TOP;
    private HomeTeacherListAdapter mAdapter;
    private HomeTeacherListPresenter mHomeTeacherListPresenter;
    /**
     * This same list instance is handed to the adapter in initView, so it is changed in place and
     * followed by notifyDataSetChanged rather than swapped for a new list.
     */
    private List<TeacherListModel.InfoBean> mData = new ArrayList<>() ;
    private int pageSize = 20 ;
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;


    public HomeTeachersFragment() {
        // Required empty public constructor
    }


    public static HomeTeachersFragment newInstance(String param1) {
        HomeTeachersFragment fragment = new HomeTeachersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tvHomeTitle.setText(R.string.teacher_cneter);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
        // The view is registered before the first request below, so the result can reach
        // onGetTeacherListDataSuccess.
        mHomeTeacherListPresenter = new HomeTeacherListPresenter(mActivity);
        mHomeTeacherListPresenter.setTeacherInfoCenterView(this);

        mRecycler.setLayoutManager(new GridLayoutManager(mActivity,2));
        mAdapter = new HomeTeacherListAdapter(mData);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setActivity(getActivity());
        // The first request goes out as page 1 with state TOP, so a non-empty result replaces the
        // still-empty list.
        mHomeTeacherListPresenter.onGetTeacherListData(String.valueOf(page), String.valueOf(pageSize));

        mRefresh.disableWhenHorizontalMove(true);

        mRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // For example, two pull-ups move page from 1 to 3, and the request asks for page
                // "3" with size "20".
                page ++;
                state = HnRefreshDirection.BOTTOM;
                mHomeTeacherListPresenter.onGetTeacherListData(String.valueOf(page), String.valueOf(pageSize));
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                state = HnRefreshDirection.TOP;
                mHomeTeacherListPresenter.onGetTeacherListData(String.valueOf(page), String.valueOf(pageSize));
            }
        });
    }

    /**
     * Stops the pull-down or pull-up animation; the null check covers a view that is no longer
     * bound.
     */
    protected void refreshFinish() {
        // 刷新完成
        if (mRefresh != null) {
            mRefresh.refreshComplete();
        }
    }

    protected void setEmpty(String msg, int type) {
        if (mActivity == null) {
            return;
        }
    }

    @OnClick({R.id.ll_search, R.id.ll_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(new Intent(mActivity, SearchSortsActivity.class));
                break;
            case R.id.ll_cart:
                JugeAndOpenActivity(ShoppingCatActivity.class);
                break;
        }
    }

    @Override
    public void onGetTeacherListDataSuccess(TeacherListModel model) {
        // Non-empty result: replace on page 1 with TOP, otherwise append. Empty result after a
        // pull-down or the first load: clear the list and show the empty layout. Empty result
        // after a load-more: the list stays as it was. refreshFinish runs in every case.
        if (model.getInfo().size() > 0) {
            mEmptyLl.setVisibility(View.GONE);//影藏空数据页面
        if (page == 1 && state == HnRefreshDirection.TOP) {
                mData.clear();
                mData.addAll(model.getInfo());
            } else {
                mData.addAll(model.getInfo());
            }
        mAdapter.notifyDataSetChanged();
        } else if (state != HnRefreshDirection.BOTTOM) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
            mEmptyLl.setVisibility(View.VISIBLE);//显示空数据页面
        }
        refreshFinish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_teachers;
    }
}
