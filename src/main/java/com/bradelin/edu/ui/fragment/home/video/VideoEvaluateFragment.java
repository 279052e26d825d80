/*
 * Shows the comment list for one goods item. onCreate reads the id from the arguments. initView
 * wires a GoodsDetailEvaluatePresenter to this fragment as its view, sets up the list and adapter
 * over mData, and asks for page 1 of 10 entries. The reply comes back through
 * onGetGoodsDetailEvaluateDataSuccess, which either refills mData or shows the empty layout.
 */
package com.bradelin.edu.ui.fragment.home.video;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class VideoEvaluateFragment extends BaseFragment implements IGoodsDetailEvaluateView {


    @BindView (R.id.mRecycler)
    RecyclerView mRecycler;
    private VideoEvaluateAdapter     mAdapter;
    private int pageSize = 10;
    private int page     = 1;

    private GoodsDetailEvaluatePresenter mGoodsDetailEvaluatePresenter;
    /**
     * state is never reassigned in this class. Because it stays TOP, an empty result always makes
     * mEmptyLl visible here.
     */
    private HnRefreshDirection           state = HnRefreshDirection.TOP;

    private View mFooterView;

    /**
     * This is the list handed to the adapter. The success callback clears and refills this same
     * list in place and never swaps the reference.
     */
    private List<GoodsDetailEvaluateModel.InfoBean> mData = new ArrayList<>();

    private String goodId;

    private static final String ARG_PARAM = "goods_id";

    public static VideoEvaluateFragment newInstance(String goods_id) {

        VideoEvaluateFragment fragment = new VideoEvaluateFragment();
        Bundle        args     = new Bundle();
        args.putString(ARG_PARAM, goods_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // goodId is read here in onCreate, before initView sends the request that uses it.
        if (getArguments() != null) {
            goodId = getArguments().getString(ARG_PARAM);
        }
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pageSize = 10;
        mGoodsDetailEvaluatePresenter = new GoodsDetailEvaluatePresenter(mActivity);
        mGoodsDetailEvaluatePresenter.setGgoodsDetailEvaluateView(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new VideoEvaluateAdapter(mData);

        mAdapter.bindToRecyclerView(mRecycler);
        mAdapter.setActivity(getActivity());

        // The blank footer layout is inflated without a parent and added as the adapter's header
        // view, so it sits above the comments.
        mFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank,null);
        mAdapter.addHeaderView(mFooterView);
        mRecycler.setNestedScrollingEnabled(false);

        // Only the first page is requested, because page stays 1 in this class.
        mGoodsDetailEvaluatePresenter.getGoodsDetailEvaluateListData(goodId, String.valueOf(page), String.valueOf(pageSize));

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_video_evaluate;
    }

    @BindView (R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    protected void setEmpty(String err_msg, int id) {
        if (mActivity == null) {
            return;
        }
    }

    @Override
    public void onGetGoodsDetailEvaluateDataSuccess(GoodsDetailEvaluateModel goodsDetailCommentModel) {
        // A non-empty info list hides the empty layout and replaces every shown comment. For
        // example, 3 returned comments leave exactly those 3 in mData, whatever was there before.
        if (goodsDetailCommentModel.getInfo().size() > 0) {
            mEmptyLl.setVisibility(View.GONE);
            mData.clear();
            mData.addAll(goodsDetailCommentModel.getInfo());
            mAdapter.notifyDataSetChanged();
        } else {
            // For an empty list, the empty layout is shown unless the direction is BOTTOM. An
            // empty page fetched at the bottom therefore leaves the layout hidden.
            if (state != HnRefreshDirection.BOTTOM) {
                mEmptyLl.setVisibility(View.VISIBLE);
            }
        }

    }
}
