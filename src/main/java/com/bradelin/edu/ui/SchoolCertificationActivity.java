/*
 * Shows a paged list of school professions under a header view, with pull-to-refresh, load-more
 * and an empty-state view. It requests 100 entries per page with an empty keyword. onCreateNew
 * builds the adapter, attaches the header and binds the adapter to the list. getInitData wires the
 * refresh listeners and requests page 1 without a progress indicator. The page field is the shared
 * cursor: onRefresh resets it to 1, onLoadmore increments it, and getList steps it back on error
 * so the failed page is requested again.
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
import com.bradelin.edu.adapter.SchoolProfessionalListAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.SchoolPerfessionListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SchoolCertificationActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    private RequestClient mRequestClient;
    private SchoolProfessionalListAdapter schoolProfessionalListAdapter;
    private String type;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private int page = 1;
    /**
     * Page size sent with each request; it is also the threshold below which a response counts as
     * the last page.
     */
    private int per_page = 100;
    private View mHeaderView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_school_certification;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        mRequestClient = RequestClient.getInstance();
        type = getIntent().getStringExtra("type");
        rcList.setLayoutManager(new LinearLayoutManager(this));
        schoolProfessionalListAdapter = new SchoolProfessionalListAdapter();
        schoolProfessionalListAdapter.setActivity(this);
        schoolProfessionalListAdapter.bindToRecyclerView(rcList);
        tvMainTitle.setText(R.string.certifivation_train);
        // The header is added once here and is kept apart from the data items, so it stays above
        // them when refresh replaces the list.
        mHeaderView = this.getLayoutInflater().inflate(R.layout.item_study_header, null);
        schoolProfessionalListAdapter.addHeaderView(mHeaderView);
    }

    @Override
    public void getInitData() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

        getList(page, per_page,"");
    }

    /**
     * Binds this activity's annotated view fields and click handler through ButterKnife once
     * super.onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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

    /**
     * The page parameter shadows the field, so the callbacks see the page this request was made
     * for, even if the field changes before the response arrives.
     */
    private void getList(int page, int per_page, String keyword) {
        mRequestClient.searchPerfessionOfSchool(page + "", per_page + "", keyword).subscribe(new ProgressSubscriber<SchoolPerfessionListModel>(this, false) {
            @Override
            public void onNext(SchoolPerfessionListModel  schoolPerfessionListModel) {
                // A non-empty response ends the refresh or load-more for its page. Page 1 hides
                // the empty view and replaces the items, and later pages append.
                if (schoolPerfessionListModel.getInfo().size() > 0) {
                    if (page == 1) {
                        smartRefreshLayout.finishRefresh(500);
                        smartRefreshLayout.resetNoMoreData();
                        if (schoolPerfessionListModel.getInfo().size() > 0) {
                            mEmptyLl.setVisibility(View.GONE);
                            schoolProfessionalListAdapter.replaceData(schoolPerfessionListModel.getInfo());
                        } else {
                            mEmptyLl.setVisibility(View.GONE);
                        }
                    } else {
                        smartRefreshLayout.finishLoadmore(500);
                        schoolProfessionalListAdapter.addData(schoolPerfessionListModel.getInfo());
                    }
                    // Fewer than per_page items marks the last page; for example, 40 of 100 stops
                    // further load-more.
                    if (schoolPerfessionListModel.getInfo().size() < per_page) {
                        smartRefreshLayout.finishLoadmoreWithNoMoreData();
                    }
                } else if (page == 1) {
                    smartRefreshLayout.finishRefresh(500);
                    mEmptyLl.setVisibility(View.VISIBLE);
                } else {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // For example, a failed load of page 3 sets the field back to 2, so the next
                // load-more asks for page 3 again. Page 1 is never stepped back below 1.
                if (page > 1) {
                    SchoolCertificationActivity.this.page = page - 1;
                }
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page += 1;
       getList(page,per_page,"");
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getList(page, per_page,"");
    }
}
