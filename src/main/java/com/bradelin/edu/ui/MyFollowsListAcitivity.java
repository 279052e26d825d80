/*
 * Lists the teachers the user follows, ten per page, with pull-to-refresh, load-more and an empty
 * placeholder. The user can also unfollow a teacher through a confirmation popup. Requests go
 * through FollowsTeachersPresenter, which is given this activity as its view, and each page
 * arrives in onGetFollowsDataSuccess. The page field decides whether that result replaces the list
 * or is appended to it. onResume, onRefresh and onLoadmore set page before calling the presenter.
 * An unfollow remembers the tapped row; a successful request removes that row and shows the
 * placeholder once the list is empty.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.MyFollowAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.MyFollowsListModel;
import com.bradelin.edu.ui.callback.IFollowsTeachersView;
import com.bradelin.edu.ui.popupwindow.CancelPopupWindow;
import com.bradelin.edu.ui.presenter.FollowsTeachersPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyFollowsListAcitivity extends BaseActivity implements
        IFollowsTeachersView,
        OnRefreshListener,
        OnLoadmoreListener,
        BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    private FollowsTeachersPresenter mFollowsTeachersPresenter;
    private MyFollowAdapter mAdapter;
    /**
     * One-based page number of the most recent request; a value of 1 means the result replaces the
     * list.
     */
    private int page = 1;
    /**
     * Also the threshold for the last page: a result shorter than this ends load-more.
     */
    private int pageSize = 10;
    /**
     * Row index of the item whose child view was last tapped; it is read later when the popup
     * confirms.
     */
    private int position = 0;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.my_attantion);
        pageSize = 10;
        mFollowsTeachersPresenter = new FollowsTeachersPresenter(this);
        mFollowsTeachersPresenter.setGgoodsDetailEvaluateView(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyFollowAdapter();
        // Binding the adapter to the recycler lets later replaceData, addData and remove calls
        // update the list on screen directly.
        mAdapter.bindToRecyclerView(mRecycler);
        mAdapter.setActivity(this);
    }

    @Override
    public void getInitData() {
        // Listeners are attached here; the first load comes from onResume, not from this method.
        mAdapter.setOnItemChildClickListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_follows_list;
    }

    @OnClick(R.id.ll_return)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetFollowsDataSuccess(MyFollowsListModel data) {
        if (data != null) {
            if (page == 1) {
                // A first-page result ends the refresh animation after 500 ms and clears any
                // earlier no-more-data state, so load-more works again after a refresh.
                smartRefreshLayout.finishRefresh(500);
                smartRefreshLayout.resetNoMoreData();
                // getInfo must be non-null whenever data is. An empty first page hides the list
                // and shows the placeholder without clearing the adapter.
                if (data.getInfo().size() > 0) {
                    mEmptyLl.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                    mAdapter.replaceData(data.getInfo());
                } else {
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            } else {
                smartRefreshLayout.finishLoadmore(500);
                mAdapter.addData(data.getInfo());
            }
            // Example: with pageSize 10, a page of 7 items or an empty first page marks the end,
            // so no further load-more is offered. A page of exactly 10 leaves load-more open even
            // if nothing follows.
            if (data.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        } else {
            // A null result shows the placeholder whether it answered the first page or a later
            // one.
            mRecycler.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from the first page.
        page = 1;
        mFollowsTeachersPresenter.onGetFollowsData(String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page is advanced before the request, so the reply is treated as an appended page. For
        // example, after pages 1 and 2 this asks for page 3 with size 10.
        page = page + 1;
        mFollowsTeachersPresenter.onGetFollowsData(String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mFollowsTeachersPresenter.onGetFollowsData(String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        this.position = position;
        // The popup receives iOnclick, which reads the stored position only when the user
        // confirms.
        CancelPopupWindow cancelPopupWindow = new CancelPopupWindow(this, getString(R.string.cancle_followe), iOnclick);
        cancelPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    private CancelPopupWindow.IOnclick iOnclick = new CancelPopupWindow.IOnclick() {
        @Override
        public void cancel() {
            // Looks up the teacher at the remembered row; the index is passed on so the success
            // callback removes that same row.
            String groupId = mAdapter.getData().get(position).getTeacher_id();
            cancleFollowsTeacher(groupId, position);
        }
    };

    private void cancleFollowsTeacher(String groupId, int position) {
        // The row is removed only in onNext, so a failed request leaves the list as it was; a list
        // emptied by the removal then shows the placeholder.
        RequestClient.getInstance().cancleFollowTeacher(groupId).subscribe(new ProgressSubscriber<Object>(this, true) {
            @Override
            public void onNext(Object data) {
                mAdapter.remove(position);
                if (mAdapter.getData().size() < 1) {
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
