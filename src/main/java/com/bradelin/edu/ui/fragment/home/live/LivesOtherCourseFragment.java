/*
 * Lists other courses related to one goods item. initView reads the goods id, creates the
 * presenter and a LiveOtherCourseAdapter on a vertical RecyclerView, and sends the first-page
 * request straight away. The result comes back through onGetGoodsDetailOtherDataSuccess, which
 * either replaces the whole list or shows the empty layout. initData is empty, so the request from
 * initView is the only one this class sends.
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
import com.bradelin.edu.adapter.LiveOtherCourseAdapter;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.GetUserQuestionListBean;
import com.bradelin.edu.ui.bean.GoodsDetailOtherCourseModel;
import com.bradelin.edu.ui.callback.IGoodsDetailOtherView;
import com.bradelin.edu.ui.presenter.GoodsDetailOtherPresenter;
import com.bradelin.edu.utils.HnRefreshDirection;

import java.util.ArrayList;
import java.util.List;

public class LivesOtherCourseFragment extends BaseFragment implements IGoodsDetailOtherView {

    private static final String ARG_PARAM = "goods_id";

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    /**
     * Null when no arguments were passed; the request is sent with it anyway.
     */
    private String goodId;

    private LiveOtherCourseAdapter mAdapter;
    private View mFooterView;

    /**
     * state is set only here, so it is always TOP and an empty result always shows the empty
     * layout.
     */
    private HnRefreshDirection state = HnRefreshDirection.TOP;
    /**
     * Neither page nor pageSize changes after initView, so only the first ten items are ever
     * requested.
     */
    private int page = 1;
    private int pageSize = 10;

    private GoodsDetailOtherPresenter mGoodsDetailOtherPresenter;

    /**
     * Holds a copy of the last non-empty result beside the adapter's own list.
     */
    private List<GoodsDetailOtherCourseModel.InfoBean> mData = new ArrayList<>();

    public static LivesOtherCourseFragment newInstance(String param) {
        LivesOtherCourseFragment fragment = new LivesOtherCourseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_lives_other_course;
    }


    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            goodId = getArguments().getString(ARG_PARAM);
        }

        pageSize = 10;

        mGoodsDetailOtherPresenter = new GoodsDetailOtherPresenter(mActivity);
        mGoodsDetailOtherPresenter.setGoodsDetailOtherView(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new LiveOtherCourseAdapter();
        mRecycler.setAdapter(mAdapter);
        mAdapter.setActivity(getActivity());
        // The blank footer layout is added as a header view, so the blank row appears above the
        // first course rather than below the last.
        mFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
        mAdapter.addHeaderView(mFooterView);

        mGoodsDetailOtherPresenter.getGoodsDetailOtherData("3", goodId, String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    protected void initData() {
    }


    protected void setEmpty(String msg, int resourceId) {
        if (mActivity == null) return;


    }

    @Override
    public void onGetGoodsDetailOtherDataSuccess(GoodsDetailOtherCourseModel goodsDetailOtherModel) {
        // A non-empty list hides the empty layout and replaces everything shown, while an empty
        // list keeps the old items and only makes the empty layout visible.
        if (goodsDetailOtherModel.getInfo().size() > 0) {

            mEmptyLl.setVisibility(View.GONE);
            mData.clear();
            mData.addAll(goodsDetailOtherModel.getInfo());
            mAdapter.replaceData(goodsDetailOtherModel.getInfo());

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
