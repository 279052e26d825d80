/*
 * Shows a paged list of evaluations for one goods item, with pull-to-refresh and load-more. Every
 * fetch goes through GoodsDetailEvaluatePresenter, which reports back through
 * onGetGoodsDetailEvaluateDataSuccess. The fields page and state record which gesture started the
 * request, so the callback can tell whether to replace or append rows in mData. The adapter is
 * built over mData, and notifyDataSetChanged follows each change. An empty layout appears when a
 * first-page or refresh load comes back with no rows.
 */
package com.bradelin.edu.ui.fragment.myvideo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.VideoEvaluateAdapter;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.GoodsDetailEvaluateModel;
import com.bradelin.edu.ui.callback.IGoodsDetailEvaluateView;
import com.bradelin.edu.ui.presenter.GoodsDetailEvaluatePresenter;
import com.bradelin.edu.utils.HnRefreshDirection;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;
import com.bradelin.edu.widget.ptrclassic.PtrDefaultHandler2;
import com.bradelin.edu.widget.ptrclassic.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 评价
 */

public class MyVideoEvaluateFragment extends BaseFragment implements IGoodsDetailEvaluateView {
    private static final String ARG_PARAM = "goods_id";
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    PtrClassicFrameLayout mRefresh;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    private GoodsDetailEvaluatePresenter mGoodsDetailEvaluatePresenter;
    private int page = 1;
    private int pageSize = 20;
    private VideoEvaluateAdapter mAdapter;
    /**
     * Rows accumulated across pages; they are cleared on refresh and appended on load-more.
     */
    private List<GoodsDetailEvaluateModel.InfoBean> mData = new ArrayList<>();
    /**
     * Direction of the pending load: TOP means the result replaces the list, BOTTOM means it is
     * appended.
     */
    private HnRefreshDirection state = HnRefreshDirection.TOP;
    private String goodId;

    public static MyVideoEvaluateFragment newInstance(String goodsId) {
        MyVideoEvaluateFragment fragment = new MyVideoEvaluateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, goodsId);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the view is built, so goodId is already set when initView sends
        // the first request.
        if (getArguments() != null) {
            goodId = getArguments().getString(ARG_PARAM);

        }
    }

    /**
     * Left empty; all loading starts in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mGoodsDetailEvaluatePresenter = new GoodsDetailEvaluatePresenter(mActivity);
        // The view must be registered before the first request below, so the presenter has a
        // target for its result callback.
        mGoodsDetailEvaluatePresenter.setGgoodsDetailEvaluateView(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycler.setAdapter(mAdapter = new VideoEvaluateAdapter((ArrayList) mData));
        mAdapter.setActivity(getActivity());
        // Initial load: page 1, 20 rows, and state still TOP, so the result replaces mData.
        mGoodsDetailEvaluatePresenter.getGoodsDetailEvaluateListData(goodId, String.valueOf(page), String.valueOf(
                pageSize
        ));

        mRefresh.disableWhenHorizontalMove(true);
        mRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Page advances before the request; for example, after the first load, load-more
                // fetches page 2 with 20 rows and appends them.
                page++;
                state = HnRefreshDirection.BOTTOM;
                mGoodsDetailEvaluatePresenter.getGoodsDetailEvaluateListData(goodId, String.valueOf(page), String.valueOf(
                        pageSize
                ));
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Resets to page 1 and TOP so the callback clears the old rows before adding the
                // fresh ones.
                page = 1;
                state = HnRefreshDirection.TOP;
                mGoodsDetailEvaluatePresenter.getGoodsDetailEvaluateListData(goodId, String.valueOf(page), String.valueOf(
                        pageSize
                ));
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_my_video_evaluate;
    }

    protected void refreshFinish() {
        // mRefresh becomes null once the view bindings are cleared, so a late callback does not
        // touch it.
        if (mRefresh != null) {
            mRefresh.refreshComplete();
        }
    }

    protected void setEmpty(String text, int imgResource) {
        if (mActivity == null) return;
    }

    @Override
    public void onGetGoodsDetailEvaluateDataSuccess(GoodsDetailEvaluateModel data) {
        // Assumes getInfo() is non-null; an empty list takes the else branch.
        if (data.getInfo().size() > 0) {
            mEmptyLl.setVisibility(View.GONE);
            // Only a page-1 TOP load replaces the list; any other load appends.
            if (page == 1 && state == HnRefreshDirection.TOP) {
                mData.clear();
                mData.addAll(data.getInfo());
            } else {
                mData.addAll(data.getInfo());
            }
            if (page == 1 && mData.size() == 0) {
                setEmpty(getString(R.string.cube_ptr_not_data), R.drawable.empty_com);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty load-more result keeps the existing rows and the hidden empty view; an
            // empty refresh clears the list and shows mEmptyLl.
            if (state != HnRefreshDirection.BOTTOM) {
                //空空如野也
                mData.clear();
                mAdapter.notifyDataSetChanged();
                mEmptyLl.setVisibility(View.VISIBLE);
            }
        }
        // Called in both branches so the refresh or load-more indicator is stopped whatever the
        // result.
        refreshFinish();
    }
}
