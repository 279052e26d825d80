/*
 * Lists live-session items fetched through MyOwnLivePresenter in a pull-to-refresh list, a page at
 * a time. Pull-down and onResume set page to 1 and state to TOP, and pull-up increments page and
 * sets state to BOTTOM. Each request sends page and pageSize as strings. The presenter answers
 * through onGetMyOwnLiveDataSuccess, which reads page and state to decide whether to replace or
 * extend mData, then ends the refresh indicator.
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
import com.bradelin.edu.adapter.MyOwnLivesAdapter;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.MyOwnLiveModel;
import com.bradelin.edu.ui.callback.IMyOwnLiveView;
import com.bradelin.edu.ui.presenter.MyOwnLivePresenter;
import com.bradelin.edu.utils.HnRefreshDirection;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;
import com.bradelin.edu.widget.ptrclassic.PtrDefaultHandler2;
import com.bradelin.edu.widget.ptrclassic.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:我的直播
 */

public class MyOwnLivesActivity extends BaseActivity implements IMyOwnLiveView {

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
    private MyOwnLivePresenter mMyOwnLivePresenter;

    private int page = 1;   //分页处理
    private int pageSize = 10;
    /**
     * The success callback reads page and state together to tell a fresh first page from a page
     * that must be appended.
     */
    private HnRefreshDirection state = HnRefreshDirection.TOP;
    /**
     * The adapter is built on this same list instance, so the list is changed in place and each
     * change is followed by notifyDataSetChanged instead of handing the adapter a new list.
     */
    private List<MyOwnLiveModel.InfoBean> mData = new ArrayList<>();
    private MyOwnLivesAdapter mAdapter;
    private View mFooterView;


    @Override
    public int getContentViewId() {
        return R.layout.activity_my_own_lives;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        tvMainTitle.setText(R.string.live);
        pageSize = 10;
        mMyOwnLivePresenter = new MyOwnLivePresenter(this);
        // Registers this activity as the presenter's view, so results come back to
        // onGetMyOwnLiveDataSuccess.
        mMyOwnLivePresenter.setMyOwnLiveView(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyOwnLivesAdapter(mData);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setActivity(this);
        mFooterView = getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
        // The blank layout is added as a header view, so it sits above the first live item.
        mAdapter.addHeaderView(mFooterView);
        mMyOwnLivePresenter.getMyOwnLiveDataList(String.valueOf(page), String.valueOf(pageSize));

        // Horizontal swipes inside the list do not start a pull gesture.
        mRefresh.disableWhenHorizontalMove(true);
        mRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Pull-up moves to the next page, e.g. from page 1 to page 2 with pageSize 10.
                // State BOTTOM makes the callback append rather than replace.
                page++;
                state = HnRefreshDirection.BOTTOM;
                mMyOwnLivePresenter.getMyOwnLiveDataList(String.valueOf(page), String.valueOf(pageSize));

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-down returns to page 1 with state TOP, so the callback clears mData before
                // adding the new items.
                page = 1;
                state = HnRefreshDirection.TOP;
                mMyOwnLivePresenter.getMyOwnLiveDataList(String.valueOf(page), String.valueOf(pageSize));


            }
        });

    }


    @Override
    public void getInitData() {

    }

    /**
     * mRefresh is null once the binding's unbind has run, and a presenter callback can still reach
     * this method after that.
     */
    protected void refreshFinish() {
        //刷新结束
        if (mRefresh != null) {
            mRefresh.refreshComplete();
        }
    }

    protected void setEmpty(String msg, int drawableId) {
    }

    @OnClick({R.id.ll_return, R.id.mEmptyLl})
    public void onViewClicked(View view) {
        // Only ll_return has a branch; clicks on the empty view reach this method and do nothing.
        if (view.getId() == R.id.ll_return) {
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every resume resets to page 1 with state TOP, so the next response replaces the list
        // instead of appending to it.
        page = 1;
        state = HnRefreshDirection.TOP;
        mMyOwnLivePresenter.getMyOwnLiveDataList(String.valueOf(page), String.valueOf(pageSize));

    }

    //获取数据
    @Override
    public void onGetMyOwnLiveDataSuccess(MyOwnLiveModel myOwnLiveModel) {

        //数据不为空
        if (myOwnLiveModel.getInfo().size() > 0) {
            mEmptyLl.setVisibility(View.GONE);
            // Replacing needs both page 1 and TOP. For example, after pull-ups reach page 3, items
            // are appended; a later resume or pull-down makes the next response replace them.
            if (page == 1 && state == HnRefreshDirection.TOP) {
                mData.clear();
                mData.addAll(myOwnLiveModel.getInfo());
            } else {
                mData.addAll(myOwnLiveModel.getInfo());
            }

            if (page == 1 && mData.size() == 0) {
                setEmpty(getString(R.string.cube_ptr_not_data), R.drawable.empty_com);
            }
            mAdapter.notifyDataSetChanged();
        }
        else {
            //数据为空
            if (state != HnRefreshDirection.BOTTOM) {
                mEmptyLl.setVisibility(View.VISIBLE);
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
        // Runs on both branches, so the pull indicator always stops after a response.
        refreshFinish();
    }
}
