/*
 * Shows the user's books in a vertical list, loaded in pages of 10 through MyBooksListPresenter.
 * onCreateNew requests page 1. Pull-down reloads from page 1 and pull-up requests the next page,
 * and state records which of the two is pending. onGetMyBoosksListDataSuccess then replaces or
 * appends to mData, the list shared with the adapter, toggles the empty view and ends the refresh
 * animation. The download and evaluate callbacks of IMyBooksListView have empty bodies here.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.MyBookListAdapter;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.MyBookListModel;
import com.bradelin.edu.ui.callback.IMyBooksListView;
import com.bradelin.edu.ui.presenter.MyBooksListPresenter;
import com.bradelin.edu.utils.HnRefreshDirection;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;
import com.bradelin.edu.widget.ptrclassic.PtrDefaultHandler2;
import com.bradelin.edu.widget.ptrclassic.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MyBooksListActivity extends BaseActivity implements IMyBooksListView {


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

    private MyBookListAdapter mAdapter;
    private MyBooksListPresenter mMyBooksListPresenter;

    /**
     * 1-based number of the page last requested; pull-up increments it and pull-down resets it to
     * 1.
     */
    private int page = 1;
    /**
     * Direction of the last request; it decides between replace and append, and whether an empty
     * page shows the empty view.
     */
    private HnRefreshDirection state = HnRefreshDirection.TOP;
    private int pageSize = 10;
    /**
     * Created as an ArrayList, which the cast passed to the adapter's constructor relies on.
     */
    private List<MyBookListModel.InfoBean> mData = new ArrayList<>();
    /**
     * A blank view inflated from the footer layout and added to the adapter with addHeaderView.
     */
    private View mFooterView;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        tvMainTitle.setText(R.string.my_book);
        pageSize = 10;
        mMyBooksListPresenter = new MyBooksListPresenter(this);
        mMyBooksListPresenter.setGetMyBoosksListDataView(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter displays this same list, so later changes to mData are followed by
        // notifyDataSetChanged.
        mRecycler.setAdapter(mAdapter = new MyBookListAdapter((ArrayList<MyBookListModel.InfoBean>) mData));
        mAdapter.setActivity(this);
        mFooterView = getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
        mAdapter.addHeaderView(mFooterView);
        // The first request uses page 1 with state TOP.
        mMyBooksListPresenter.GetMyBoosksListData(String.valueOf(page), String.valueOf(pageSize));
        //解决上啦，下拉出现水平移动
        mRefresh.disableWhenHorizontalMove(true);
        mRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(final PtrFrameLayout frame) {
                // For example, after page 2 a pull-up asks for page 3, and its items are appended.
                page++;
                state = HnRefreshDirection.BOTTOM;
                mMyBooksListPresenter.GetMyBoosksListData(String.valueOf(page), String.valueOf(pageSize));
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Starting over at page 1 makes the callback replace the list.
                page = 1;
                state = HnRefreshDirection.TOP;
                mMyBooksListPresenter.GetMyBoosksListData(String.valueOf(page), String.valueOf(pageSize));
            }
        });
    }

    @Override
    public void getInitData() {

    }

    protected void setEmpty(String tag, int empty) {
    }

    protected void refreshFinish() {
        // mRefresh is set to null by unbind, so a callback that arrives later skips this.
        if (mRefresh != null)
            mRefresh.refreshComplete();
    }

    @Override
    public void onGetMyBoosksListDataSuccess(MyBookListModel model) {
        // A non-empty page replaces the list on a page-1 refresh and is appended otherwise. An
        // empty page on a pull-up leaves the list and page as they are. An empty page on a refresh
        // clears the list and shows the empty view.
        if (model.getInfo().size() > 0) {
            mEmptyLl.setVisibility(View.GONE);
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
            mEmptyLl.setVisibility(View.VISIBLE);
        }
        // Called on every result so that the pull indicator always closes.
        refreshFinish();
    }

    /**
     * Required by IMyBooksListView; the result is not used in this activity.
     */
    @Override
    public void onDownloadBoosksSuccess(Object data) {

    }

    @Override
    public void onEvaluateBookSuccess(Object data) {

    }

    @OnClick(R.id.ll_return)
    public void onViewClicked(View view) {
        // The binding passes the clicked view, and its id selects the action.
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
        }
    }

    @Override
    public int getContentViewId() {
        // Layout that holds the views bound in the binding class.
        return R.layout.activity_my_books_list;
    }
}
