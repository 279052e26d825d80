/*
 * Shows the user's invitation records as a paged list with a total count. Pull-to-refresh reloads
 * from page 1, and load-more fetches the next page of 10. The page field is the shared cursor:
 * onRefresh resets it to 1, onLoadmore increments it, and getManagement requests that page and
 * hands the result to setData. setData uses page to choose between replacing the list (page 1,
 * showing the empty view when there are no rows) and appending to it. It turns load-more off once
 * a page returns fewer than 10 rows.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.InviteFriendListAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.MyManagementBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 我的邀请
 */
public class InviteFriendListActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.ll_right_image)
    LinearLayout llRightImage;
    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created and bound to mRecycler in getInitData; setData replaces or appends its data.
     */
    private InviteFriendListAdapter inviteFriendListAdapter;
    /**
     * 1-based number of the page last requested.
     */
    private int page = 1;


    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Only the listeners are set here; the first load is started from getInitData.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public void getInitData() {
        tvMainTitle.setText(R.string.invitation_record);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        inviteFriendListAdapter = new InviteFriendListAdapter();
        inviteFriendListAdapter.bindToRecyclerView(mRecycler);
        inviteFriendListAdapter.setActivity(this);
        // The first load uses page 1 from the field's initial value.
        getManagement(true);
    }

    @OnClick({R.id.ll_return, 2131296975})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return: //返回
                finish();
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_invite_friend_list;
    }

    private void getManagement(boolean isDialog) {

        // The page size "10" must match the check against 10 in setData that ends load-more.
        RequestClient.getInstance().myManagement(String.valueOf(page), "10")
                .subscribe(new ProgressSubscriber<MyManagementBean>(InviteFriendListActivity.this, isDialog) {
                    @Override
                    public void onNext(MyManagementBean value) {
                        setData(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed first page leaves page at 1, so only a load-more failure needs
                        // the cursor stepped back and the footer closed.
                        if (page > 1) {
                            // Step back so the failed page is requested again on the next load-more.
                            page--;
                            smartRefreshLayout.finishLoadmore();
                        }
                    }
                });
    }

    private void setData(MyManagementBean value) {
        if (null != value) {
            // The total count is updated on every page, not only the first.
            tvInviteNum.setText(value.getCount() + "");
            // Page 1 means a first load or a pull-to-refresh. The refresh header finishes after a
            // 500 ms delay, and any earlier no-more-data state is cleared before the list is
            // replaced.
            if (page == 1) {
                smartRefreshLayout.finishRefresh(500);
                smartRefreshLayout.resetNoMoreData();
                // An empty first page shows the empty view in place of the list.
                if (value.getInfo().size() > 0) {
                    mEmptyLl.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                    inviteFriendListAdapter.replaceData(value.getInfo());
                } else {
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);

                }

            } else {
                smartRefreshLayout.finishLoadmore(500);
                // Later pages are appended; an empty later page adds nothing.
                inviteFriendListAdapter.addData(value.getInfo());
            }
            // A short page, for example 7 rows when 10 were requested, means the end has been
            // reached. Load-more stays off until a refresh calls resetNoMoreData.
            if (value.getInfo().size() < 10) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }

        } else {
            // A null response hides the list, whatever page was requested.
            mRecycler.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // page advances before the request; onError steps it back if the request fails.
        page++;
        getManagement(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always restarts from the first page, and setData then replaces the whole list.
        page = 1;
        getManagement(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
