/*
 * Shows reviews of a goods item as a vertical list. initView reads the goods id, creates the
 * presenter with this fragment as its callback view, and builds the adapter over mData with a
 * blank header. It then requests page 1 with a page size of 20.
 * onGetGoodsDetailEvaluateDataSuccess either replaces mData with the result or shows the empty
 * view. page and state are never changed here, so only the first page is requested and state stays
 * TOP.
 */
package com.bradelin.edu.ui.fragment.home.audio;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.AudioEvaluateAdapter;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.GoodsDetailEvaluateModel;
import com.bradelin.edu.ui.callback.IGoodsDetailEvaluateView;
import com.bradelin.edu.ui.presenter.GoodsDetailEvaluatePresenter;
import com.bradelin.edu.utils.HnRefreshDirection;

import java.util.ArrayList;
import java.util.List;

public class AudioEvaluateFragment extends BaseFragment implements IGoodsDetailEvaluateView {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    private AudioEvaluateAdapter mAdapter;
    private View mFooterView;
    private GoodsDetailEvaluatePresenter mGoodsDetailEvaluatePresenter;
    private static final String ARG_PARAM = "goods_id";

    private int page = 1;
    private HnRefreshDirection state = HnRefreshDirection.TOP;
    private int pageSize = 20;
    private String goodId;

    /**
     * Created as an ArrayList, which the cast in initView depends on.
     */
    private List<GoodsDetailEvaluateModel.InfoBean> mData = new ArrayList<>();


    public AudioEvaluateFragment() {
        // Required empty public constructor
    }

    public static AudioEvaluateFragment newInstance(String goods_id) {
        AudioEvaluateFragment fragment = new AudioEvaluateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, goods_id);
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
        // The cast succeeds only because mData is created as an ArrayList; declaring it with
        // another List type would throw a ClassCastException here.
        mAdapter = new AudioEvaluateAdapter((ArrayList<GoodsDetailEvaluateModel.InfoBean>) mData);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setActivity(getActivity());
        mFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
        mAdapter.addHeaderView(mFooterView);
        // goodId is null when the fragment was not created through newInstance, and it is passed
        // to the presenter unchanged.
        mGoodsDetailEvaluatePresenter.getGoodsDetailEvaluateListData(goodId, String.valueOf(page), String.valueOf(pageSize));

    }


    protected void setEmpty(String errorMsg, int errorCode) {
        if (mActivity == null) {
            return;
        }


    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_audio_evaluate;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onGetGoodsDetailEvaluateDataSuccess(GoodsDetailEvaluateModel goodsDetailEvaluateModel) {
        if (goodsDetailEvaluateModel.getInfo().size() > 0) {
            mEmptyLl.setVisibility(View.GONE);
            // Clearing before adding makes every non-empty response replace the list rather than
            // extend it.
            mData.clear();
            mData.addAll(goodsDetailEvaluateModel.getInfo());
            mAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
        } else {
            // state is always TOP in this class, so any empty response shows the empty view. mData
            // is not cleared, so rows from an earlier response stay in the adapter.
            if (state != HnRefreshDirection.BOTTOM) {
                mEmptyLl.setVisibility(View.VISIBLE);
            }
        }

    }
}
