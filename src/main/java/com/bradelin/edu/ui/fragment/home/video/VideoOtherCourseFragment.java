/*
 * Shows other courses related to one goods item. initView reads the id, wires a
 * GoodsDetailOtherPresenter back to this fragment, sets up the adapter and list, and asks for page
 * 1 of 10 entries with "1" as the first argument. The presenter replies through
 * onGetGoodsDetailOtherDataSuccess, which fills the adapter or shows the empty layout.
 * getUserQuestionListSuccess does nothing here.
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
import com.bradelin.edu.adapter.VideoOtherCourseAdapter;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.GetUserQuestionListBean;
import com.bradelin.edu.ui.bean.GoodsDetailOtherCourseModel;
import com.bradelin.edu.ui.callback.IGoodsDetailOtherView;
import com.bradelin.edu.ui.presenter.GoodsDetailOtherPresenter;
import com.bradelin.edu.utils.HnRefreshDirection;

/**
 * 视频--其他课目
 */
public class VideoOtherCourseFragment extends BaseFragment implements IGoodsDetailOtherView {


    @BindView (R.id.mRecycler)
    RecyclerView             mRecycler;
    private VideoOtherCourseAdapter            mAdapter;
    private int                                pageSize = 10;
    private int                                page     = 1;
    private GoodsDetailOtherPresenter mGoodsDetailOtherPresenter;
    /**
     * page stays 1 and state stays TOP in this class. Results therefore replace the rows, and an
     * empty result shows mEmptyLl.
     */
    private HnRefreshDirection        state    = HnRefreshDirection.TOP;

    private View mFooterView;

    private String goodId;

    private static final String ARG_PARAM = "goods_id";

    public static VideoOtherCourseFragment newInstance(String param1) {

        VideoOtherCourseFragment fragment = new VideoOtherCourseFragment();
        Bundle           args     = new Bundle();
        args.putString(ARG_PARAM, param1);
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        pageSize = 10;
        // Without arguments goodId stays null, and the request below is still sent with it.
        if (getArguments() != null) {
            goodId = getArguments().getString(ARG_PARAM);
        }

        mGoodsDetailOtherPresenter = new GoodsDetailOtherPresenter(mActivity);
        mGoodsDetailOtherPresenter.setGoodsDetailOtherView(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new VideoOtherCourseAdapter();
        mAdapter.bindToRecyclerView(mRecycler);
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setActivity(getActivity());

        // The blank layout is inflated without a parent and added as a header, so it sits above
        // the course rows.
        mFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
        mAdapter.addHeaderView(mFooterView);

        mGoodsDetailOtherPresenter.getGoodsDetailOtherData("1", goodId, String.valueOf(page), String.valueOf(pageSize));

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_video_other_course;
    }

    @BindView (R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    protected void setEmpty(String err_msg, int id) {
        if (mActivity == null) {
            return;
        }
    }

    @Override
    public void onGetGoodsDetailOtherDataSuccess(GoodsDetailOtherCourseModel goodsDetailOtherCourseModel) {
        if (goodsDetailOtherCourseModel.getInfo().size() > 0) {
            mEmptyLl.setVisibility(View.GONE);

            // A first page on a top refresh replaces all rows, and any other page or direction
            // appends. For example, with page 2 and TOP the new courses are added after the
            // existing ones.
            if (page == 1 && state == HnRefreshDirection.TOP) {
                mAdapter.replaceData(goodsDetailOtherCourseModel.getInfo());
            } else {
                mAdapter.addData(goodsDetailOtherCourseModel.getInfo());
            }
            if (page == 1 && goodsDetailOtherCourseModel.getInfo().size() == 0) {
                setEmpty(getString(R.string.cube_ptr_not_data), R.drawable.empty_com);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty result shows the empty layout unless loading at the bottom. An empty page
            // fetched at the bottom therefore leaves the layout hidden and the earlier rows in
            // place.
            if (state != HnRefreshDirection.BOTTOM) {
                mEmptyLl.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void getUserQuestionListSuccess(GetUserQuestionListBean getUserQuestionListBean) {

    }
}
