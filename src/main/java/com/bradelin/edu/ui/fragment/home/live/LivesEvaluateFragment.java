/*
 * Shows the evaluation list for one goods id. initView reads the id, connects
 * GoodsDetailEvaluatePresenter to this view, sets up the adapter over the shared mData list and
 * requests the first page at once. The presenter's success callback refills mData and refreshes
 * the adapter, or shows the empty view when nothing comes back.
 */
package com.bradelin.edu.ui.fragment.home.live;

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

public class LivesEvaluateFragment extends BaseFragment implements IGoodsDetailEvaluateView {


    private static final String ARG_PARAM = "goods_id";

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    private GoodsDetailEvaluatePresenter mGoodsDetailEvaluatePresenter;
    private String goodId;
    /**
     * Page and size go out with the single request in initView; neither changes in this class.
     */
    private int page = 1;
    private int pageSize = 20;
    private VideoEvaluateAdapter mAdapter;
    private View mFooterView;
    /**
     * Stays TOP in this class, so an empty response always shows the empty view.
     */
    private HnRefreshDirection state = HnRefreshDirection.TOP;
    /**
     * Backing list handed to the adapter. The callback edits it in place, so it must stay the same
     * instance the adapter was given.
     */
    private List<GoodsDetailEvaluateModel.InfoBean> mData = new ArrayList<>();

    public static LivesEvaluateFragment newInstance(String param1) {
        LivesEvaluateFragment fragment = new LivesEvaluateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            goodId = getArguments().getString(ARG_PARAM);
        }

        mGoodsDetailEvaluatePresenter = new GoodsDetailEvaluatePresenter(mActivity);
        mGoodsDetailEvaluatePresenter.setGgoodsDetailEvaluateView(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // The cast holds because mData is created as an ArrayList.
        mRecycler.setAdapter(mAdapter = new VideoEvaluateAdapter((ArrayList<GoodsDetailEvaluateModel.InfoBean>) mData));
        mAdapter.setActivity(getActivity());
        // A blank row, inflated without a parent, added as the adapter's header.
        mFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
        mAdapter.addHeaderView(mFooterView);
        // The first and only request is sent here, not from initData, which is empty.
        mGoodsDetailEvaluatePresenter.getGoodsDetailEvaluateListData(goodId, page + "", pageSize + "");


    }

    @Override
    protected void initData() {

    }

    protected void setEmpty(String textHint, int icon) {
        if (mActivity == null) {
            return;
        }
    }

    @Override
    public void onGetGoodsDetailEvaluateDataSuccess(GoodsDetailEvaluateModel model) {
        // A non-empty result replaces every row: mData is cleared and refilled, then the adapter
        // is told the whole set changed.
        if (model.getInfo().size() > 0) {
            mEmptyLl.setVisibility(View.GONE);
            mData.clear();
            mData.addAll(model.getInfo());
            mAdapter.notifyDataSetChanged();
        } else {
            if (state != HnRefreshDirection.BOTTOM) {//第一次加载无数据空视图
                mEmptyLl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_lives_evaluate;
    }

}
