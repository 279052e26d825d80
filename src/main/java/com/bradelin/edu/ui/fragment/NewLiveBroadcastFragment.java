/*
 * Shows a horizontal row of category titles above a product list, which is a two-column grid in
 * landscape and a single column in portrait. initView creates two presenters and registers this
 * fragment as the view of each. initData asks the first presenter for the titles; its success
 * callback selects the first category and asks the second presenter for that category's products.
 * Tapping a different title selects it and reloads page 1 of its products. classId and page are
 * shared by the click listener and the callbacks, and the product callback uses page to decide
 * between replacing and appending and to end the refresh layout's refresh or load-more state.
 */
package com.bradelin.edu.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.ClassificationProductAdapter;
import com.bradelin.edu.adapter.LiveBroadcastTitleAdapter;
import com.bradelin.edu.base.BaseImmersiveFragment;
import com.bradelin.edu.ui.bean.GoodsListModel;
import com.bradelin.edu.ui.bean.TabSortModel;
import com.bradelin.edu.ui.callback.IGoodsTabSortsView;
import com.bradelin.edu.ui.callback.IHomeLibraryView;
import com.bradelin.edu.ui.presenter.GoodsTabSortsPresenter;
import com.bradelin.edu.ui.presenter.HomeLibraryPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @Description:    新版直播页面
 */

public class NewLiveBroadcastFragment extends BaseImmersiveFragment implements IGoodsTabSortsView ,IHomeLibraryView{

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.rc_titleList)
    RecyclerView rc_titleList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    private ClassificationProductAdapter mAdapter;
    private LiveBroadcastTitleAdapter liveBroadcastTitleAdapter;
    /** 排序 */
    public String sortType = "3";
    /** 平台 */
    public String channel = "1";

    //分页
    private int page = 1;
    /**
     * Products requested per page; a response shorter than this marks the end of the list.
     */
    private int pageSize = 100;
    /**
     * Id of the selected category as text. It is set from the first title when the titles arrive
     * and from each tapped title.
     */
    private String classId;

    /**
     * Both presenters are created in initView and reported back through this fragment's callback
     * methods.
     */
    private GoodsTabSortsPresenter mGoodsTabSortsPresenter;
    private HomeLibraryPresenter mHomeLibraryPresenter;


    /**
     * The bundle is empty; the fragment reads no arguments.
     */
    public static NewLiveBroadcastFragment newInstance() {
        NewLiveBroadcastFragment fragment = new NewLiveBroadcastFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_live_broadcast_new;
    }

    /**
     * Left empty, so this fragment adds no immersion bar setup of its own.
     */
    @Override
    public void initImmersionBar() {

    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenters must exist before initData runs, because initData calls the first one at
        // once.
        mGoodsTabSortsPresenter = new GoodsTabSortsPresenter(context);
        mGoodsTabSortsPresenter.setGoodsTabSortsView(this);
        mHomeLibraryPresenter = new HomeLibraryPresenter(context);
        mHomeLibraryPresenter.setHomeLibraryView(this);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_titleList.setLayoutManager(manager);
        liveBroadcastTitleAdapter = new LiveBroadcastTitleAdapter(R.layout.item_livebroadcast_title);
        // The title adapter attaches itself to the horizontal list and is filled later by the
        // titles callback.
        liveBroadcastTitleAdapter.bindToRecyclerView(rc_titleList);

        // The product layout is chosen from the current orientation. Only landscape and portrait
        // set up the list.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Nested scrolling is turned off for the list in both layouts.
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mAdapter = new ClassificationProductAdapter(getActivity());
            mAdapter.bindToRecyclerView(mRecycler);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setLayoutManager(new LinearLayoutManager(context));
            mAdapter = new ClassificationProductAdapter(getActivity());
            mAdapter.bindToRecyclerView(mRecycler);
        }

    }

    @Override
    protected void initData() {
        // Only the titles are requested here; the product request follows from
        // onGetGoodsTabSortsDataSuccess.
        mGoodsTabSortsPresenter.getGoodsTabSortsListData(sortType, channel,
                String.valueOf(page), String.valueOf(pageSize));

        liveBroadcastTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped title's id is turned into text by concatenating it with an empty
                // string and compared with classId, so tapping the title that is already selected
                // does nothing.
                if (!classId.equals("" + liveBroadcastTitleAdapter.getData().get(position).getClass_id())) {
                    liveBroadcastTitleAdapter.setItemSel(position);
                    classId = "" + liveBroadcastTitleAdapter.getData().get(position).getClass_id();
                    // page is reset before the request, so the response handler replaces the rows
                    // instead of appending them.
                    page = 1;
                    mHomeLibraryPresenter.getHomeLibraryDataList(classId,"3",channel,"1",String.valueOf(page), String.valueOf(pageSize));
                }
            }
        });

    }

    @Override
    public void onGetGoodsTabSortsDataSuccess(TabSortModel model) {
        // The title row is replaced as a whole, and the first entry's id becomes the selected
        // category.
        liveBroadcastTitleAdapter.replaceData(model.getInfo());//title
        classId = "" + model.getInfo().get(0).getClass_id();
        page = 1;
        mHomeLibraryPresenter.getHomeLibraryDataList(classId,"3",channel,"1",String.valueOf(page), String.valueOf(pageSize));//获取数据


    }

    @Override
    public void onGetLibraryDataSuccess(GoodsListModel model) {

        // A null product list hides the list and shows the empty view without touching the refresh
        // layout.
        if (model.getInfo() != null) {
            if (page == 1) {
                // The refresh indicator is finished with a 500 ms delay, and the no-more-data
                // state is reset so load-more works again after an earlier end of list.
                smartRefreshLayout.finishRefresh(500);
                smartRefreshLayout.resetNoMoreData();
                if (model.getInfo().size() > 0) {
                    mEmptyLl.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                    mAdapter.replaceData(model.getInfo());
                } else {
                    mRecycler.setVisibility(View.GONE);
                    mEmptyLl.setVisibility(View.VISIBLE);
                }
            } else {
                // Later pages end the load-more indicator and append rows after the existing ones.
                smartRefreshLayout.finishLoadmore(500);
                mAdapter.addData(model.getInfo());
            }
            // Example: with pageSize 100, a response of 40 products marks the list complete, and
            // the refresh layout then stops offering load-more.
            if (model.getInfo().size() < pageSize) {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        }else{
            mRecycler.setVisibility(View.GONE);
            mEmptyLl.setVisibility(View.VISIBLE);
        }

    }



}
