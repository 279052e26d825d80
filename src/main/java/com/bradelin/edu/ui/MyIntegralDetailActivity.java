/*
 * Sets up an integral detail screen with a RecyclerView backed by mData through
 * MyIntegralCommonAdapter, and shows an empty layout from the start. All setup happens in
 * onCreateNew. The pull container's handler tracks paging: a pull down sets page to 1 and state to
 * TOP, and a pull up increments page and sets BOTTOM. Each pull then calls refreshFinish right
 * away to close the header or footer.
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
import com.bradelin.edu.adapter.MyIntegralCommonAdapter;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.GoodsDetailOtherCourseModel;
import com.bradelin.edu.utils.HnRefreshDirection;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;
import com.bradelin.edu.widget.ptrclassic.PtrDefaultHandler2;
import com.bradelin.edu.widget.ptrclassic.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralDetailActivity extends BaseActivity {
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

    private MyIntegralCommonAdapter mAdapter;
    private List<GoodsDetailOtherCourseModel.InfoBean> mData =new ArrayList<>();
    /**
     * Direction of the latest pull, set by the pull handler together with page.
     */
    private HnRefreshDirection state = HnRefreshDirection.TOP;
    /**
     * 1-based page number, reset by a pull down and increased by a pull up.
     */
    private int page=1;
    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        tvMainTitle.setText(R.string.integral_detail);

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // mData is created as an ArrayList, so the raw cast to the adapter's parameter type holds.
        mAdapter = new MyIntegralCommonAdapter((ArrayList) mData);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setActivity(this);
        // The empty layout is visible from the start because mData begins with no items.
        mEmptyLl.setVisibility(View.VISIBLE);
        mRefresh.disableWhenHorizontalMove(true);
        mRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                page++;
                state = HnRefreshDirection.BOTTOM;
                refreshFinish();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                state = HnRefreshDirection.TOP;
                refreshFinish();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_integral_detail;
    }

    @Override
    public void getInitData() {

    }

    @OnClick({R.id.ll_return, R.id.mEmptyLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.mEmptyLl:
                break;
        }
    }

    protected void refreshFinish(){
        // The guard covers calls made after unbind has set mRefresh to null.
        if (mRefresh != null) {
            mRefresh.refreshComplete();
        }
    }

    protected void setEmpty(String msg, int state) {

    }
}
