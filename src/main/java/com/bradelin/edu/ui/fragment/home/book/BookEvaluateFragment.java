/*
 * Shows the evaluations of one goods item as a vertical list with an empty-state layout. initView
 * reads the goods id from the arguments, connects a GoodsDetailEvaluatePresenter to this fragment,
 * creates the adapter over mData and requests page 1 of size 10.
 * onGetGoodsDetailEvaluateDataSuccess then refills mData in place and notifies the adapter, or
 * shows the empty layout when the list is empty.
 */
package com.bradelin.edu.ui.fragment.home.book;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.BookEvaluateAdapter;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.GoodsDetailEvaluateModel;
import com.bradelin.edu.ui.callback.IGoodsDetailEvaluateView;
import com.bradelin.edu.ui.presenter.GoodsDetailEvaluatePresenter;
import com.bradelin.edu.utils.HnRefreshDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价
 */
public class BookEvaluateFragment extends BaseFragment implements IGoodsDetailEvaluateView {
    private static final String ARG_PARAM = "goods_id";

    private String goodId;

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    private BookEvaluateAdapter mAdapter;
    private View mFooterView;
    private GoodsDetailEvaluatePresenter mGoodsDetailEvaluatePresenter;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Checked only when a result is empty. It starts at TOP and this class never assigns it
     * another value.
     */
    private HnRefreshDirection state = HnRefreshDirection.TOP;
    /**
     * Created as an ArrayList and refilled in place, never reassigned, so the list handed to the
     * adapter constructor stays the same object.
     */
    private List<GoodsDetailEvaluateModel.InfoBean> mData = new ArrayList<>();

    public BookEvaluateFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment BookEvaluateFragment.
     */
    public static BookEvaluateFragment newInstance(String goods_id) {
        BookEvaluateFragment fragment = new BookEvaluateFragment();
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
        this.pageSize = 10;

        mGoodsDetailEvaluatePresenter = new GoodsDetailEvaluatePresenter(mActivity);
        mGoodsDetailEvaluatePresenter.setGgoodsDetailEvaluateView(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // The cast holds only because mData is initialised as an ArrayList. Assigning another List
        // type to the field would make this line throw ClassCastException.
        mRecycler.setAdapter(mAdapter = new BookEvaluateAdapter((ArrayList<GoodsDetailEvaluateModel.InfoBean>) mData));
        mAdapter.setActivity(getActivity());
        mFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
        mAdapter.addHeaderView(mFooterView);

        // page and pageSize are sent as strings, so the first request asks for "1" and "10".
        mGoodsDetailEvaluatePresenter.getGoodsDetailEvaluateListData(goodId, String.valueOf(page), String.valueOf(pageSize));
    }

    protected void setEmpty(String netState, int nNetErrorStatus) {
        if (mActivity == null) {
            return;
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_book_evaluate;
    }

    @Override
    public void onGetGoodsDetailEvaluateDataSuccess(GoodsDetailEvaluateModel goodsDetailEvaluateModel) {
        if (goodsDetailEvaluateModel.getInfo().size() > 0) {
            mEmptyLl.setVisibility(View.GONE);

            // Clearing before adding keeps the list object but replaces its contents. A result of
            // 4 items after one of 10 leaves 4 items, not 14, before notifyDataSetChanged redraws
            // them.
            mData.clear();
            mData.addAll(goodsDetailEvaluateModel.getInfo());
            mAdapter.notifyDataSetChanged();
        } else {
            // With state at TOP, an empty result shows the empty layout and leaves any earlier
            // items in the list.
            if (state != HnRefreshDirection.BOTTOM) {
                mEmptyLl.setVisibility(View.VISIBLE);
            }
        }
    }

}
