/*
 * Shows all teachers in a two-column grid with pull-to-refresh and load-more paging. Pull gestures
 * on the PtrClassicFrameLayout set page and the direction state, and getData asks
 * HomeTeacherListPresenter for that page. The presenter answers through
 * onGetTeacherListDataSuccess, which either replaces or extends mData depending on state and
 * toggles the empty view. mData is the list given to the adapter, and every change to it is
 * followed by notifyDataSetChanged.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.HomeTeacherListAdapter;
import com.bradelin.edu.base.BaseActivity;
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
 * 全部老师列表(teacher/infoList),下拉刷新、上拉加载更多
 */
public class TeacherListActivity extends BaseActivity implements IHomeTeacherListView {

    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    PtrClassicFrameLayout mRefresh;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    /**
     * One-based page number: reset to 1 on refresh and raised by one before each load-more
     * request.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Direction of the request in flight. TOP covers the first load and refresh; BOTTOM covers
     * load-more. The response handler uses it to choose between replacing the list and appending
     * to it.
     */
    private HnRefreshDirection state = HnRefreshDirection.TOP;
    private HomeTeacherListAdapter mAdapter;
    private HomeTeacherListPresenter mPresenter;
    private List<TeacherListModel.InfoBean> mData = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_audio_common_list;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.teacher_cneter);
        mPresenter = new HomeTeacherListPresenter(this);
        mPresenter.setTeacherInfoCenterView(this);
        mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new HomeTeacherListAdapter(mData);
        mAdapter.setActivity(this);
        mRecycler.setAdapter(mAdapter);
        mRefresh.disableWhenHorizontalMove(true);
        mRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Raised before the request, so after the first page the first load-more asks for
                // page 2 with 20 rows.
                page++;
                state = HnRefreshDirection.BOTTOM;
                getData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                state = HnRefreshDirection.TOP;
                getData();
            }
        });
    }

    @Override
    public void getInitData() {
        getData();
    }

    private void getData() {
        // Both numbers are sent as strings, e.g. page 2 and size 20 become "2" and "20".
        mPresenter.onGetTeacherListData(String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onGetTeacherListDataSuccess(TeacherListModel model) {
        // Runs before either branch, so the pull indicator stops even when the response is empty.
        mRefresh.refreshComplete();
        // Guards against a missing info list as well as an empty one.
        if (model.getInfo() != null && model.getInfo().size() > 0) {
            mEmptyLl.setVisibility(View.GONE);
            // A refresh clears the old rows before adding the new ones; a load-more appends them
            // after the rows already shown.
            if (page == 1 && state == HnRefreshDirection.TOP) {
                mData.clear();
            }
            mData.addAll(model.getInfo());
            mAdapter.notifyDataSetChanged();
        } else if (state != HnRefreshDirection.BOTTOM) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
            mEmptyLl.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_return, R.id.tv_right_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_right_more:
                break;
        }
    }
}
