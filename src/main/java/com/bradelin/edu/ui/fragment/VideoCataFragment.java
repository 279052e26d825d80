/*
 * Shows the paged catalog list of one product inside NewVideosDetailActivity and exposes its
 * RecyclerView through getScrollableView. initData reads the type and product id from the
 * arguments, creates the adapter over listData and loads page 1. The public onLoadmore and
 * onRefresh methods change the shared page field and reload. Every request goes through
 * getCatalog, whose subscriber replaces the list for page 1, appends later pages and rolls page
 * back on error. onCreateView binds the views with ButterKnife and onDestroyView unbinds them.
 */
package com.bradelin.edu.ui.fragment;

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
import com.bradelin.edu.widget.HeaderScrollHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：    目录
 */
public class VideoCataFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {

    /**
     * Bundle keys written by newInstance and read back in initData.
     */
    private static final String ARG_PARAM1 = "type";
    private static final String ARG_PARAM2 = "product_id";
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private String type;
    private String product_id;
    private VideosCatalogListAdapter listAdapter;
    /**
     * Current page, starting at 1. onLoadmore increments it, onRefresh resets it, and onError may
     * step it back.
     */
    private int page = 1;
    private int per_page = 20;
    private NewVideosDetailActivity activity;
    /**
     * List the adapter is constructed with in initData.
     */
    private List<GoodsCataLogModel.InfoBean> listData = new ArrayList<>();
    Unbinder unbinder;
    private RequestClient mRequestClient;

    public VideoCataFragment() {
        // Required empty public constructor
    }

    public static VideoCataFragment newInstance(String param1, String param2) {
        VideoCataFragment fragment = new VideoCataFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast means this fragment must be hosted by NewVideosDetailActivity; any other host
        // makes it throw ClassCastException.
        activity = (NewVideosDetailActivity) getActivity();
    }

    /**
     * The page parameter shadows the field. It is final so the subscriber can keep the page this
     * request was for and compare it with the field in onError.
     */
    private void getCatalog(final int page, final int pagesize) {
        // The client is fetched once on first use and reused for later pages.
        if (mRequestClient == null) {
            mRequestClient = RequestClient.getInstance();
        }
        mRequestClient.getGoodsCatalogListData(product_id, type, String.valueOf(page), String.valueOf(pagesize))
                .subscribe(new ProgressSubscriber<GoodsCataLogModel>(mActivity, false) {
                    @Override
                    public void onNext(GoodsCataLogModel bean) {
                        if (bean != null) {
                            // The page of this request, not the field, decides between replacing
                            // and appending.
                            if (page == 1) {
                                if (bean.getInfo().size() > 0) {
                                    mEmptyLl.setVisibility(View.GONE);
                                    mRecycler.setVisibility(View.VISIBLE);
                                    listAdapter.replaceData(bean.getInfo());
                                } else {
                                    // An empty first page hides the list and shows the empty
                                    // placeholder.
                                    mRecycler.setVisibility(View.GONE);
                                    mEmptyLl.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Later pages are appended to the adapter's current data.
                                listAdapter.addData(bean.getInfo());
                            }

                            if (bean.getInfo().size() < pagesize) {

                            }

                        } else {
                            // A null response shows the empty placeholder, whatever the page.
                            mRecycler.setVisibility(View.GONE);
                            mEmptyLl.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The page is rolled back only when the failed request is still the latest
                        // one. If a load-more for page 3 fails while the field is 3, the field
                        // goes back to 2. If a refresh has reset the field to 1 in the meantime,
                        // the test fails and it stays 1. A failed page 1 is never rolled back.
                        if (page > 1 && page == VideoCataFragment.this.page) {
                            VideoCataFragment.this.page--;
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // Without arguments, neither the list nor the adapter is set up and no request is sent.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
            product_id = getArguments().getString(ARG_PARAM2);

            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
            mRecycler.setAdapter(listAdapter = new VideosCatalogListAdapter(listData));
            listAdapter.setActivity(getActivity());

            // The first load uses page 1 with 20 items per page.
            getCatalog(page, per_page);
        }

    }

    public void onLoadmore() {
        //加载更多
        page++;
        // The page is incremented before the request; onError undoes this when the request fails.
        getCatalog(page, per_page);

        Log.e("onLoadmore-----", "page=" + page + ",per_page=" + per_page);
    }

    public void onRefresh() {
        // Reloads only when type, set in initData from the arguments, passes isNotEmpty; otherwise
        // the page field is left unchanged.
        if (StringUtils.isNotEmpty(type, true)) {
            page = 1;
            getCatalog(page, per_page);
            Log.e("onRefresh-----", "page=" + page + ",per_page=" + per_page);
        }

    }

    @Override
    public View getScrollableView() {
        // Hands the list to HeaderScrollHelper as this container's scrollable view.
        return mRecycler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can clear the view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound after the base teardown. A second unbind would throw, because the
        // binding clears its target.
        unbinder.unbind();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_video_cata;
    }
}
