/*
 * Shows a paged list of catalog entries for one product in a RecyclerView, and swaps in an
 * empty-state layout when nothing comes back. newInstance stores the type and product id as
 * arguments. initData reads them, attaches the adapter and requests page 1, while onRefresh and
 * onLoadmore send new requests through getCatalog using the shared page counter. A page-1 response
 * replaces the adapter rows and any later page appends to them.
 */
package com.bradelin.edu.ui.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.VideosCatalogListAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.GoodsCataLogModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.widget.scollorlayout.ScrollableHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>description：视频课程目录</p>
 */

public class VideosCatalogFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {
    private static final String ARG_PARAM1 = "type";
    private static final String ARG_PARAM2 = "product_id";
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    private String type, product_id;
    private NewVideosDetailActivity activity;

    Unbinder unbinder;
    private RequestClient mRequestClient;
    /**
     * page is the 1-based page last requested and per_page the fixed page size; both are sent as
     * decimal strings, e.g. "3" and "20".
     */
    private int page = 1, per_page = 20;
    private List<GoodsCataLogModel.InfoBean> listData = new ArrayList<>();
    private VideosCatalogListAdapter listAdapter;


    public static VideosCatalogFragment newInstance(String type, String product_id) {
        VideosCatalogFragment fragment = new VideosCatalogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, product_id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(LayoutInflater inflater, ViewGroup rootView, Bundle savedInstanceState) {
        activity = (NewVideosDetailActivity) getActivity();
    }


    /**
     * The page parameter hides the field, so the checks inside onNext use the page this request
     * asked for even if the field changes before the response arrives.
     */
    private void getCatalog(int page, int pagesize) {
        if (mRequestClient == null) {
            mRequestClient = RequestClient.getInstance();
        }
        mRequestClient.getGoodsCatalogListData(product_id, type, page + "", pagesize + "").subscribe(new ProgressSubscriber<GoodsCataLogModel>(mActivity, false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GoodsCataLogModel goodsCataLogModel) {
                // onDestroyView's unbind sets the view fields to null, so a response arriving
                // after the view is gone returns here without touching any view.
                if (mRecycler == null) {
                    return;
                }
                if (goodsCataLogModel != null) {
                    // Page 1 rebuilds the list: a non-empty result replaces every row, and an
                    // empty one hides the list and shows the empty layout. Later pages only
                    // append, so an empty later page leaves the current rows as they are.
                    if (page == 1) {
                        if (goodsCataLogModel.getInfo().size() > 0) {
                            mEmptyLl.setVisibility(View.GONE);
                            mRecycler.setVisibility(View.VISIBLE);
                            listAdapter.replaceData(goodsCataLogModel.getInfo());
                        } else {
                            mRecycler.setVisibility(View.GONE);
                            mEmptyLl.setVisibility(View.VISIBLE);
                        }
                    } else {
                        listAdapter.addData(goodsCataLogModel.getInfo());
                    }
                    goodsCataLogModel.getInfo().size();
                } else {
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }

            }
        });

    }


    @Override
    protected void initData() {
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
            product_id = getArguments().getString(ARG_PARAM2);
            // The adapter must exist before getCatalog runs, because onNext calls replaceData or
            // addData on it.
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
            listAdapter = new VideosCatalogListAdapter(listData);
            mRecycler.setAdapter(listAdapter);
            listAdapter.setActivity(getActivity());
            getCatalog(page, per_page);
        }

    }

    /** * 加载更多 */
    public void onLoadmore() {
        // The counter goes up before the request, so after the first load the next call fetches
        // page 2 and its rows are appended.
        page++;
        getCatalog(page, per_page);
        Log.e("onLoadmore-----", "page=" + page + ",per_page=" + per_page);
    }

    /** * 下拉刷新 */
    public void onRefresh() {
        // A refresh runs only when a type was supplied; it resets the counter to 1 so the response
        // replaces the list instead of appending to it.
        if (StringUtils.isNotEmpty(type, true)) {
            page = 1;
            getCatalog(page, per_page);
            Log.e("onRefresh-----", "page=" + page + ",per_page=" + per_page);
        }
    }

    @Override
    public View getScrollableView() {
        return mRecycler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned unbinder is kept so onDestroyView can release the bound view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_videos_catalog;
    }

}
