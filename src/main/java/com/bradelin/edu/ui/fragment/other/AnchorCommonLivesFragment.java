/*
 * Shows an anchor's paged list of lives of one type, with a bar of action buttons driven by the
 * detail of the first listed product. Refresh, load-more and each resume ask AnchorLivesPresenter
 * for a page. Its success callback fills or extends the adapter. On the first page it also asks
 * AnchorLivesHandlePresenter for the goods detail of the first item's product_id. That detail is
 * stored in mGoodsDetailModel, decides which buttons are visible, and is the target of the start,
 * edit, list, unlist and delete clicks. A successful list, unlist or delete closes the host
 * activity.
 */
package com.bradelin.edu.ui.fragment.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.AnchorCommonLivesAdapter;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.AnchorCreateLiveActivity;
import com.bradelin.edu.ui.bean.AnchorLiveListModel;
import com.bradelin.edu.ui.bean.GoodsDetailModel;
import com.bradelin.edu.ui.callback.IAnchorHandleLivesView;
import com.bradelin.edu.ui.callback.IAnchorLivesView;
import com.bradelin.edu.ui.presenter.AnchorLivesHandlePresenter;
import com.bradelin.edu.ui.presenter.AnchorLivesPresenter;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.views.CommonDialogTip;
import com.bradelin.live.ui.anchor.activity.HnAnchorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AnchorCommonLivesFragment extends BaseFragment implements IAnchorLivesView, IAnchorHandleLivesView, OnLoadmoreListener, OnRefreshListener {

    /**
     * Bundle key under which newInstance stores the list type that initView reads back.
     */
    private static final String ARG_PARAM1 = "type";

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.btn_start_live)
    Button btnStartLive;
    @BindView(R.id.btn_edit_live)
    Button btnEditLive;
    @BindView(R.id.btn_up_live)
    Button btnUpLive;
    @BindView(R.id.btn_down_live)
    Button btnDownLive;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;

    /**
     * 1-based page number. onResume and onRefresh reset it to 1 and onLoadmore raises it; the
     * success callback reads it to tell a first page from a later one.
     */
    private int page = 1;
    /**
     * Page size sent with each request; a returned page shorter than this marks the list as having
     * no more data.
     */
    private int pageSize = 10;
    private String type;
    private AnchorLivesPresenter mAnchorLivesPresenter;
    Unbinder unbinder;
    private AnchorCommonLivesAdapter mAdapter;
    private AnchorLivesHandlePresenter mAnchorLivesHandlePresenter;
    /**
     * Detail of the first listed item's product, set only by onGetGoodsDetailDataSuccess; every
     * button handler returns early while it is null.
     */
    private GoodsDetailModel mGoodsDetailModel;

    /**
     * The type travels in the fragment's arguments Bundle, which Android restores when it
     * re-creates the fragment.
     */
    public static AnchorCommonLivesFragment newInstance(String param1) {
        AnchorCommonLivesFragment fragment = new AnchorCommonLivesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // type stays null when no arguments were set, and is then passed as null to every page
        // request.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
        }
        // Both presenters report back to this fragment through the view interfaces it implements.
        mAnchorLivesPresenter = new AnchorLivesPresenter(mActivity);
        mAnchorLivesPresenter.setAnchorLivesView(this);
        mAnchorLivesHandlePresenter = new AnchorLivesHandlePresenter(mActivity);
        mAnchorLivesHandlePresenter.setAnchorLivesHandleView(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycler.setAdapter(mAdapter = new AnchorCommonLivesAdapter());
        mAdapter.bindToRecyclerView(mRecycler);
        mAdapter.setActivity(getActivity());
    }

    @Override
    protected void initData() {
        // Pull-to-refresh and load-more gestures are routed to onRefresh and onLoadmore below.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_anchor_common_lives;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout. Binding it here fills the @BindView fields and hooks
        // the five buttons to onViewClicked, and the Unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners once the view is gone, so the fragment
        // keeps no references to destroyed views.
        unbinder.unbind();
    }

    @Override
    public void onGetAnchorLivesListDataSuccess(AnchorLiveListModel model) {
        // An empty first page hides the list and the buy bar and shows the empty view. An empty
        // later page only ends load-more.
        if (model.getInfo().size() > 0) {
            // A first page replaces the list. resetNoMoreData re-enables load-more after an
            // earlier short page had switched it off.
            if (page == 1) {
                smartRefreshLayout.finishRefresh(500);
                smartRefreshLayout.resetNoMoreData();
                if (model.getInfo().size() > 0) {
                    mEmptyLl.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                    llBuy.setVisibility(View.VISIBLE);
                    mAdapter.replaceData(model.getInfo());
                    // Only the first item's product drives the button bar; a blank product_id
                    // leaves mGoodsDetailModel and the buttons as they were.
                    if (StringUtils.isNotEmpty(model.getInfo().get(0).getProduct_id(), true)) {
                        mAnchorLivesHandlePresenter.getGoodsDetailData(model.getInfo().get(0).getProduct_id());
                    }
                } else {
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            } else {
                // A later page is appended after the rows already shown.
                smartRefreshLayout.finishLoadmore(500);
                mAdapter.addData(model.getInfo());
            }
            // Example: with pageSize 10, a page of 7 items ends load-more. A page of exactly 10
            // leaves it open, and an empty next page is then handled by the page > 1 branch.
            if (model.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        } else if (page > 1) {
            smartRefreshLayout.finishLoadmoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishRefresh(500);
            llBuy.setVisibility(View.GONE);
            mRecycler.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // page is advanced before the request is sent; only onRefresh and onResume set it back to
        // 1.
        page++;
        mAnchorLivesPresenter.getAnchorLivesData(type, String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        mAnchorLivesPresenter.getAnchorLivesData(type, String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads the first page, which also fetches the goods detail
        // and the button states again.
        page = 1;
        mAnchorLivesPresenter.getAnchorLivesData(type, String.valueOf(page), String.valueOf(pageSize));
    }

    @OnClick({R.id.btn_start_live, R.id.btn_edit_live, R.id.btn_up_live, R.id.btn_down_live, R.id.btn_delete})
    public void onViewClicked(View view) {
        // Each case returns without action until a goods detail has loaded.
        switch (view.getId()) {
            case R.id.btn_start_live:
                if (mGoodsDetailModel == null) {
                    return;
                }
                // live_status 2 or 3 opens the anchor live screen with the product id; any other
                // status only shows a toast.
                if (StringUtils.equals("2", String.valueOf(mGoodsDetailModel.getLive_status()))) {
                    startActivity(new Intent(mActivity, HnAnchorActivity.class).putExtra("product_id", String.valueOf(mGoodsDetailModel.getProduct_id())));
                } else if (StringUtils.equals("3", String.valueOf(mGoodsDetailModel.getLive_status()))) {
                    startActivity(new Intent(mActivity, HnAnchorActivity.class).putExtra("product_id", String.valueOf(mGoodsDetailModel.getProduct_id())));
                } else {
                    //直播结束
                    ToastUtils.showToastShort(R.string.live_end_on_live);
                }
                break;
            case R.id.btn_edit_live:
                //编辑
                if (mGoodsDetailModel == null) {
                    return;
                }
                // Opens the create-live screen with type "1" and the product id under the key
                // "good_id".
                startActivity(new Intent(mActivity, AnchorCreateLiveActivity.class).putExtra("type", "1").putExtra("good_id", String.valueOf(mGoodsDetailModel.getProduct_id())));
                break;
            case R.id.btn_up_live:
                //上架
                if (mGoodsDetailModel == null) {
                    return;
                }
                // Listing and unlisting use the same presenter call; only the second argument
                // differs, "1" here and "0" for unlisting.
                mAnchorLivesHandlePresenter.anchorLivesHandleData(String.valueOf(mGoodsDetailModel.getProduct_id()), "1");
                break;
            case R.id.btn_down_live:
                //下架
                if (mGoodsDetailModel == null) {
                    return;
                }
                mAnchorLivesHandlePresenter.anchorLivesHandleData(String.valueOf(mGoodsDetailModel.getProduct_id()), "0");
                break;
            case R.id.btn_delete:
                //删除
                if (mGoodsDetailModel == null) {
                    return;
                }
                // Deletion runs only when the dialog's callback reports state 1.
                String title = getString(R.string.ensure_delete);
                String content = getString(R.string.please_confirm_whether_to_delete_the_course);
                new CommonDialogTip(mActivity, title, content, new CommonDialogTip.OnCallBack() {
                    @Override
                    public void callBack(int state) {
                        if (1 == state) {
                            // mGoodsDetailModel is read when the user confirms, not when the
                            // dialog opened, so it uses whatever detail is stored at that moment.
                            mAnchorLivesHandlePresenter.anchorLivesDeleteData(String.valueOf(mGoodsDetailModel.getProduct_id()));
                        }
                    }
                }).show();
        }
    }

    @Override
    public void onAnchorLivesHandleSuccess(Object o) {
        // A successful list or unlist closes the host activity instead of reloading the list.
        ToastUtils.showToastShort(R.string.handle_sucess);
        mActivity.finish();
    }

    @Override
    public void onAnchorLivesDeleteSuccess(Object o) {
        ToastUtils.showToastShort(R.string.handle_sucess);
        mActivity.finish();
    }

    @Override
    public void onGetGoodsDetailDataSuccess(GoodsDetailModel model) {
        // Ends the refresh indicator after 300 ms. A null model leaves the previous detail and the
        // previous button states in place.
        smartRefreshLayout.finishRefresh(300);
        if (model != null) {
            mGoodsDetailModel = model;
            updateUI(model);
        }
    }

    /**
     * is_sell "1" shows start, edit and unlist and hides list and delete. Any other value shows
     * edit, list and delete, so delete is offered only in that state.
     */
    private void updateUI(GoodsDetailModel model) {
        if (StringUtils.equals("1", model.getIs_sell())) {
            btnStartLive.setVisibility(View.VISIBLE);
            btnEditLive.setVisibility(View.VISIBLE);
            btnUpLive.setVisibility(View.GONE);
            btnDownLive.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
        } else {
            btnStartLive.setVisibility(View.GONE);
            btnEditLive.setVisibility(View.VISIBLE);
            btnUpLive.setVisibility(View.VISIBLE);
            btnDownLive.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
        }
    }
}
