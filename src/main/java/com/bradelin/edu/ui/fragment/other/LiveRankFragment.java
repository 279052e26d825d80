/*
 * Shows the ranking list of a live room. Unlike the online list, it loads data through
 * LiveOnlinePresenter, which reports back through the ILiveOnlineView callbacks this fragment
 * implements. initView creates the presenter and attaches this fragment as its view. initData
 * builds the adapter and asks for the ranking for product_id. A successful result replaces the
 * list's contents.
 */
package com.bradelin.edu.ui.fragment.other;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.LiveRankListAdapter;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.LiveRoomRankListModel;
import com.bradelin.edu.ui.callback.ILiveOnlineView;
import com.bradelin.edu.ui.presenter.LiveOnlinePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 排行
 */
public class LiveRankFragment extends BaseFragment implements ILiveOnlineView {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private LiveRankListAdapter listAdapter;
    /**
     * Shared with the adapter and replaced in place by onGetLiveOnlineDataSuccess.
     */
    private List<LiveRoomRankListModel.RankingBean> listRankData = new ArrayList<>();

    private static final String ARG_PARAM1 = "type";
    private static final String ARG_PARAM2 = "product_id";
    private static final String ARG_PARAM3 = "watchNum";
    private String type;
    private String product_id;
    private String watchNum;
    private LiveOnlinePresenter mLiveOnlinePresenter;

    public static LiveRankFragment newInstance(String type, String product, String watchNum) {
        LiveRankFragment fragment = new LiveRankFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, product);
        args.putString(ARG_PARAM3, watchNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLiveOnlinePresenter = new LiveOnlinePresenter(mActivity);
        // The view must be attached before initData sends the request, so the result has a
        // callback to reach.
        mLiveOnlinePresenter.setLiveOnlineView(this);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
            product_id = getArguments().getString(ARG_PARAM2);
            watchNum = getArguments().getString(ARG_PARAM3);
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
            mRecycler.setAdapter(listAdapter = new LiveRankListAdapter(listRankData));
            listAdapter.setActivity(getActivity());
            // Only requested when arguments exist, the same condition under which the adapter is
            // created.
            mLiveOnlinePresenter.getLiveOnlineDataList(product_id);
        }
    }

    @Override
    public void onGetLiveOnlineDataSuccess(LiveRoomRankListModel bean) {
        // A null bean or an empty ranking keeps the rows already shown. Otherwise the list is
        // cleared and refilled so no entries repeat.
        if (bean != null && bean.getRanking().size() > 0) {
            listRankData.clear();
            listRankData.addAll(bean.getRanking());
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetLiveOnlineDataFail(Object data) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_live_rank;
    }
}
