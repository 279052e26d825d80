/*
 * Lists student questions fetched page by page from getTeacherQuestionList, with pull-to-refresh
 * and load-more. The page field is shared: init and refresh set it to 1, load-more raises it, and
 * a failed later page lowers it again. A first-page response replaces the list and switches
 * between the list and the empty view. Later responses append to the list. A short page turns off
 * further loading. Item child clicks either open a reply popup built from the item's ids or open a
 * detail screen chosen by the item's type.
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
import com.bradelin.edu.adapter.StudentQuestionsAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.TeacherQuestionListBean;
import com.bradelin.edu.ui.popupwindow.ReplyPopupwindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class StudentQuestionsActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private StudentQuestionsAdapter studentQuestionsAdapter;

    /**
     * One-based page number. Responses read this field when they arrive, not the value at the time
     * of the request.
     */
    private int page = 1;
    /**
     * Serves both as the request size and as the end test: a page with fewer than 100 items is
     * treated as the last one.
     */
    private int pageSize = 100;

    private RequestClient mRequestClient;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.student_ask);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        studentQuestionsAdapter = new StudentQuestionsAdapter();
        studentQuestionsAdapter.bindToRecyclerView(mRecycler);
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        studentQuestionsAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void getInitData() {
        page = 1;
        getListData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_student_questions;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getListData();
    }

    private void getListData() {
        // The client is fetched on first use and reused after that.
        if (mRequestClient == null) {
            mRequestClient = RequestClient.getInstance();
        }
        // The true flag asks the subscriber to show progress on every request, including refresh
        // and load-more.
        mRequestClient.getTeacherQuestionList(page, pageSize).subscribe(new ProgressSubscriber<TeacherQuestionListBean>(this, true) {
            @Override
            public void onNext(TeacherQuestionListBean teacherQuestionListBean) {
                if (teacherQuestionListBean != null) {
                    if (page == 1) {
                        // Ends the refresh animation after a 500 ms delay.
                        smartRefreshLayout.finishRefresh(500);
                        // Re-enables load-more, which an earlier short page may have turned off.
                        smartRefreshLayout.resetNoMoreData();
                        if (teacherQuestionListBean.getInfo().size() > 0) {
                            mEmptyLl.setVisibility(View.GONE);
                            mRecycler.setVisibility(View.VISIBLE);
                            studentQuestionsAdapter.replaceData(teacherQuestionListBean.getInfo());
                        } else {
                            mRecycler.setVisibility(View.GONE);
                            mEmptyLl.setVisibility(View.VISIBLE);
                        }
                    } else {
                        smartRefreshLayout.finishLoadmore(500);
                        studentQuestionsAdapter.addData(teacherQuestionListBean.getInfo());
                    }
                    // For example, a page with 100 items leaves load-more on, while a page with 37
                    // marks the end of the data.
                    if (teacherQuestionListBean.getInfo().size() < pageSize) {
                        smartRefreshLayout.finishLoadmoreWithNoMoreData();
                    }
                } else {
                    // A null response is shown as an empty screen.
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed load more gives back its page so the next attempt asks for it again.
                if (page > 1) {
                    page--;
                }
                super.onError(e);
            }
        });
    }

    @OnClick(R.id.ll_return)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // The product id is read once because both click targets use it.
        final String goods_id = studentQuestionsAdapter.getData().get(position).getProduct_id();
        switch (view.getId()) {
            case R.id.tv_reply:
                String title = studentQuestionsAdapter.getData().get(position).getNickname();
                String id = studentQuestionsAdapter.getData().get(position).getId();
                String uid = studentQuestionsAdapter.getData().get(position).getUid();
                String parent_id = studentQuestionsAdapter.getData().get(position).getParent_id();
                // The popup receives the asker's nickname as its title, plus the question id, user
                // id, product id and parent id.
                ReplyPopupwindow menuWindow = new ReplyPopupwindow(StudentQuestionsActivity.this, title, id, uid, goods_id, parent_id);
                menuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.lin_item:
                String type = studentQuestionsAdapter.getData().get(position).getType();
                // The type string picks the detail screen: "1" opens video, "2" book, "3" live and
                // "4" audio. Any other value does nothing.
                switch (type) {
                    case "1":
                        startActivity(new Intent(StudentQuestionsActivity.this, NewVideosDetailActivity.class).putExtra("goods_id", goods_id));
                        break;
                    case "2":
                        startActivity(new Intent(StudentQuestionsActivity.this, BooksDetailActivity.class).putExtra("goods_id", goods_id));
                        break;
                    case "3":
                        startActivity(new Intent(StudentQuestionsActivity.this, LivesDetailActivity.class).putExtra("goods_id", goods_id));
                        break;
                    case "4":
                        startActivity(new Intent(StudentQuestionsActivity.this, AudioDetailActivity.class).putExtra("goods_id", goods_id));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
