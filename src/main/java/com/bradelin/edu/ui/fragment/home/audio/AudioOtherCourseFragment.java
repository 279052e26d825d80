/*
 * Shows other courses linked to one goods item as a three-column grid. newInstance stores the
 * goods id in the arguments. initView reads the id back, connects a GoodsDetailOtherPresenter with
 * this fragment as its view, sets up the grid and adapter, and requests the first page at once.
 * The presenter answers through onGetGoodsDetailOtherDataSuccess, which either fills the grid from
 * mData or shows the empty layout.
 */
package com.bradelin.edu.ui.fragment.home.audio;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.AudioOtherCourseAdapter;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.GetUserQuestionListBean;
import com.bradelin.edu.ui.bean.GoodsDetailOtherCourseModel;
import com.bradelin.edu.ui.callback.IGoodsDetailOtherView;
import com.bradelin.edu.ui.presenter.GoodsDetailOtherPresenter;
import com.bradelin.edu.utils.HnRefreshDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情-其他课程
 */
public class AudioOtherCourseFragment extends BaseFragment implements IGoodsDetailOtherView {
    /**
     * Bundle key under which newInstance stores the goods id and initView reads it back.
     */
    private static final String ARG_PARAM = "goods_id";
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;
    private String goodId;
    private GoodsDetailOtherPresenter mGoodsDetailOtherPresenter;
    /**
     * Checked only when a result comes back empty. It starts at TOP and nothing in this class
     * assigns it another value.
     */
    private HnRefreshDirection state = HnRefreshDirection.TOP;
    private int page = 1;
    private int pageSize = 10;
    private View mFooterView;
    /**
     * Holds the items shown in the grid; it is cleared and refilled on each non-empty result.
     */
    private List<GoodsDetailOtherCourseModel.InfoBean> mData = new ArrayList<>();
    private AudioOtherCourseAdapter mAdapter;

    public AudioOtherCourseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment AudioOtherCourseFragment.
     */
    public static AudioOtherCourseFragment newInstance(String goods_id) {
        // The id goes into the arguments bundle rather than a constructor parameter, so it is kept
        // when the system recreates the fragment through the empty constructor.
        AudioOtherCourseFragment fragment = new AudioOtherCourseFragment();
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

        mGoodsDetailOtherPresenter = new GoodsDetailOtherPresenter(mActivity);
        mGoodsDetailOtherPresenter.setGoodsDetailOtherView(this);

        // Three columns, so a result of seven items lays out as rows of 3, 3 and 1.
        mRecycler.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mAdapter = new AudioOtherCourseAdapter();
        mAdapter.bindToRecyclerView(mRecycler);
        mAdapter.setActivity(getActivity());
        mFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
        mAdapter.addHeaderView(mFooterView);

        // The first page is requested right after the view setup. The fixed first argument "4",
        // the goods id, page and pageSize all go as strings, so page 1 with size 10 is sent as "1"
        // and "10".
        mGoodsDetailOtherPresenter.getGoodsDetailOtherData("4", goodId, String.valueOf(page), String.valueOf(pageSize));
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
        return R.layout.fragment_audio_other_course;
    }

    @Override
    public void onGetGoodsDetailOtherDataSuccess(GoodsDetailOtherCourseModel goodsDetailOtherCourseModel) {
        // Only a non-empty list hides the empty layout. With state left at TOP, an empty list
        // shows that layout and leaves whatever items the grid already holds.
        if (goodsDetailOtherCourseModel.getInfo().size() > 0) {
            mEmptyLl.setVisibility(View.GONE);

            mData.clear();
            mData.addAll(goodsDetailOtherCourseModel.getInfo());
            mAdapter.replaceData(mData);
        } else {
            if (state != HnRefreshDirection.BOTTOM) {
                mEmptyLl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getUserQuestionListSuccess(GetUserQuestionListBean getUserQuestionListBean) {

    }
}
