/*
 * Shows the user's questions in a SmartRefreshLayout list, loaded a page at a time from
 * RequestClient.userQuestionList. getInitData and pull-down set page to 1, and load-more
 * increments it. getListData's subscriber replaces the adapter data for page 1 and appends for
 * later pages. A page shorter than pageSize marks the list as having no more data. Item child
 * clicks either open a detail screen chosen by the item's type or open a reply popup filled from
 * the item's fields.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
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
import com.bradelin.edu.adapter.MyQuestionAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.UserQuestionListBean;
import com.bradelin.edu.ui.popupwindow.ReplyPopupwindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 学生问答界面
 */
public class MyQuestionActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Fetched lazily on the first getListData call and reused for every later request.
     */
    private RequestClient mRequestClient;
    private int page = 1;
    /**
     * Also serves as the no-more-data threshold: a response with fewer items than this ends
     * load-more.
     */
    private int pageSize = 100;
    private MyQuestionAdapter myQuestionAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_student_ask;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.my_question);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        myQuestionAdapter = new MyQuestionAdapter();
        // Attaches the adapter to mRecycler, so replaceData and addData update this list directly.
        myQuestionAdapter.bindToRecyclerView(mRecycler);
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        // Child clicks inside items are handled in onItemChildClick below.
        myQuestionAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void getInitData() {
        page = 1;
        getListData();
    }

    /**
     * tv_right_more is routed here too, but only ll_return has a branch.
     */
    @OnClick({R.id.ll_return, R.id.tv_right_more})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_return) {
            finish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both click branches read from the adapter's current data at the clicked position, so the
        // position must index that list.
        String goods_id = myQuestionAdapter.getData().get(position).getProduct_id();
        switch (view.getId()) {
            case R.id.lin_item:
                // 按商品类型打开对应的详情页
                switch (myQuestionAdapter.getData().get(position).getType()) {
                    case "1":
                        startActivity(new Intent(MyQuestionActivity.this, NewVideosDetailActivity.class)
                                .putExtra("goods_id", goods_id));
                        break;
                    case "2":
                        startActivity(new Intent(MyQuestionActivity.this, BooksDetailActivity.class)
                                .putExtra("goods_id", goods_id));
                        break;
                    case "3":
                        startActivity(new Intent(MyQuestionActivity.this, LivesDetailActivity.class)
                                .putExtra("goods_id", goods_id));
                        break;
                    case "4":
                        startActivity(new Intent(MyQuestionActivity.this, AudioDetailActivity.class)
                                .putExtra("goods_id", goods_id));
                        break;

                }
                break;
            case R.id.tv_reply:
                // The popup receives the teacher name, question id, uid, product id, parent id and
                // teacher id taken from the clicked item.
                String teacher_name = myQuestionAdapter.getData().get(position).getTeacher_name();
                String id = myQuestionAdapter.getData().get(position).getId();
                String uid = myQuestionAdapter.getData().get(position).getUid();
                String parent_id = myQuestionAdapter.getData().get(position).getParent_id();
                String teacher_id = myQuestionAdapter.getData().get(position).getTeacher_id();
                ReplyPopupwindow popupwindow = new ReplyPopupwindow(MyQuestionActivity.this, teacher_name, id, uid,goods_id,parent_id,teacher_id);
                // The clicked view supplies the window, and the popup is placed at the bottom of
                // it.
                popupwindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;

        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // For example, after page 1 loads, a pull-up asks for page 2 with the same pageSize.
        page++;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getListData();
    }


    private void getListData() {
        if (mRequestClient == null)
            mRequestClient = RequestClient.getInstance();
        mRequestClient.userQuestionList(page, pageSize)
                .subscribe(new ProgressSubscriber<UserQuestionListBean>(this,true) {
                    @Override
                    public void onNext(UserQuestionListBean userQuestionListBean) {
                        if (userQuestionListBean != null) {
                            // A page 1 response ends the refresh after a 500 ms delay. It also
                            // clears any earlier no-more-data flag, so load-more works again after
                            // a refresh.
                            if (page == 1) {
                                smartRefreshLayout.finishRefresh(500);
                                smartRefreshLayout.resetNoMoreData();
                                if (userQuestionListBean.getInfo().size()>0) {
                                    mEmptyLl.setVisibility(View.GONE);
                                    mRecycler.setVisibility(View.VISIBLE);
                                    myQuestionAdapter.replaceData(userQuestionListBean.getInfo());
                                } else {
                                    mRecycler.setVisibility(View.GONE);
                                    mEmptyLl.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A later page ends only the load-more indicator and appends the
                                // items after the existing ones.
                                smartRefreshLayout.finishLoadmore(500);
                                myQuestionAdapter.addData(userQuestionListBean.getInfo());
                            }
                            // With pageSize 100, a page of 37 items disables further load-more,
                            // while exactly 100 keeps it on. This check runs for page 1 too, so a
                            // short first page disables load-more at once.
                            if (userQuestionListBean.getInfo().size() < pageSize) {
                                smartRefreshLayout.finishLoadmoreWithNoMoreData();
                            }
                        } else if (page == 1) {
                            smartRefreshLayout.finishRefresh(500);
                            mRecycler.setVisibility(View.GONE);
                            mEmptyLl.setVisibility(View.VISIBLE);
                        } else {
                            smartRefreshLayout.finishLoadmore(500);
                        }
                    }
                });
    }
}
