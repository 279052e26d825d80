/*
 * Shows the help center list a page at a time, with a footer holding phone and QQ contact rows.
 * onCreateNew sets the title, creates the presenter and asks for page 1, then sets up the
 * RecyclerView, the adapter and the footer inflated from item_help_center_list_bottom. getInitData
 * attaches the refresh and load-more listeners and the contact click handlers, and it relies on
 * the footer views that onCreateNew created. The presenter returns results through
 * onGetHelpCenterListDataSuccess, which reads the shared page counter to choose between replacing
 * and appending rows.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.HelpCenterListAdapter;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.HelpCenterDetailModel;
import com.bradelin.edu.ui.bean.HelpCenterModel;
import com.bradelin.edu.ui.callback.IHelpCenterView;
import com.bradelin.edu.ui.presenter.HelpCenterPresenter;
import com.bradelin.edu.utils.SystemUtil;
import com.bradelin.edu.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class HelpCenterActivity extends BaseActivity implements IHelpCenterView, OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.ll_right_image)
    LinearLayout llRightImage;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_hot_question)
    TextView tvHotQuestion;
    private HelpCenterPresenter mHelpCenterPresenter;
    private HelpCenterListAdapter mAdapter;
    private TextView tv_contact_phone, tv_contact_qq;
    private LinearLayout ll_contact_phone, ll_contact_qq;
    /**
     * A 1-based page number shared between requests and the result callback; onRefresh resets it
     * to 1 and onLoadmore increments it.
     */
    private int page = 1;
    /**
     * Sent as the request size and also used as the end-of-data threshold: a page shorter than
     * this ends load-more.
     */
    private int pageSize = 10;
    private View bottomView;
    private LayoutInflater inflater;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(getString(R.string.help_center));
        pageSize = 10;
        mHelpCenterPresenter = new HelpCenterPresenter(this);
        mHelpCenterPresenter.setHelpCenterView(this);
        mHelpCenterPresenter.onGetHelpCenterListData(String.valueOf(page), String.valueOf(pageSize));
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HelpCenterListAdapter();
        mAdapter.bindToRecyclerView(mRecycler);
        mAdapter.setActivity(this);
        inflater = LayoutInflater.from(this);
        // Inflated with no parent and later attached as the adapter footer; the four contact views
        // are looked up inside it.
        bottomView = inflater.inflate(R.layout.item_help_center_list_bottom,null);
        tv_contact_phone = (TextView) bottomView.findViewById(R.id.tv_contact_phone);
        tv_contact_qq = (TextView) bottomView.findViewById(R.id.tv_contact_qq);
        ll_contact_phone = (LinearLayout) bottomView.findViewById(R.id.ll_contact_phone);
        ll_contact_qq = (LinearLayout) bottomView.findViewById(R.id.ll_contact_qq);
        mAdapter.setFooterView(bottomView);

    }

    @Override
    public void getInitData() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

        ll_contact_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dials the number from the phone string resource, not the number the footer shows
                // from the server model.
                SystemUtil.callPhone(HelpCenterActivity.this,getString(R.string.phone));
            }
        });
        ll_contact_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QQ chat URI, built from the qq string resource, is opened only when
                // SystemUtil reports a QQ client; otherwise a toast asks the user to install one.
                if (SystemUtil.isQQClientAvailable(HelpCenterActivity.this)) {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + getString(R.string.qq) + "&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    ToastUtils.showCenterToast(R.string.please_install_qq_customer);
                }
            }
        });

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_help_center;
    }


    /**
     * Butter Knife routes both ids here; only ll_return acts, by finishing the activity.
     */
    @OnClick({R.id.ll_return, R.id.ll_right_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_right_image:
                break;
        }
    }

    @Override
    public void onGetHelpCenterListDataSuccess(HelpCenterModel model) {
        if (model != null) {
            // Page 1 means the first load or a pull-to-refresh, so the rows are replaced and the
            // no-more-data flag is reset, letting load-more work again after an earlier end.
            if (page == 1) {
                // The 500 passed to finishRefresh and finishLoadmore is a delay in milliseconds
                // before the indicator closes.
                smartRefreshLayout.finishRefresh(500);
                smartRefreshLayout.resetNoMoreData();
                if (model.getInfo().size() > 0) {
                    mEmptyLl.setVisibility(View.GONE);
                    tvHotQuestion.setVisibility(View.VISIBLE);
                    mAdapter.replaceData(model.getInfo());
                } else {
                    mEmptyLl.setVisibility(View.VISIBLE);
                    tvHotQuestion.setVisibility(View.GONE);
                    // replaceData with an empty list still clears rows left over from an earlier
                    // load.
                    mAdapter.replaceData(model.getInfo());
                }
            } else {
                // Later pages are appended to the existing rows.
                smartRefreshLayout.finishLoadmore(500);
                mAdapter.addData(model.getInfo());
            }

            // With pageSize 10, a page of 7 items disables load-more; a full page of 10 leaves it
            // on, and the next page, even if empty, then turns it off.
            if (model.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();//将不会再次触发加载更多事件
            }

            // The footer text is updated on every non-null response, from the QQ number and phone
            // number in the model.
            tv_contact_qq.setText("QQ:"+model.getQq());
            tv_contact_phone.setText(model.getTel());

        } else {
            // On the first page a null model shows the empty view, and the contact footer keeps its
            // previous text.
            if (page == 1) {
                smartRefreshLayout.finishRefresh(500);
                mEmptyLl.setVisibility(View.VISIBLE);
                tvHotQuestion.setVisibility(View.GONE);
            } else {
                smartRefreshLayout.finishLoadmore(500);
            }
        }

    }

    @Override
    public void onGetHelpCenterDetailDataSuccess(HelpCenterDetailModel model) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request, so the call asks for the next page and the callback
        // takes the append branch.
        page++;
        mHelpCenterPresenter.onGetHelpCenterListData(String.valueOf(page), String.valueOf(pageSize));

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the callback replace the list and reset the no-more-data state.
        page = 1;
        mHelpCenterPresenter.onGetHelpCenterListData(String.valueOf(page), String.valueOf(pageSize));

    }
}
