/*
 * Lists library items for one class id, as video rows when sortType is "1" and as book rows
 * otherwise, loading them page by page through a HomeLibraryPresenter. initView reads the
 * arguments, builds the matching adapter over mData and asks for page 1. After that, the pull
 * handler requests either the next page or page 1 again. The presenter hands each result back
 * through onGetLibraryDataSuccess, which merges it into mData and redraws the adapter in use. An
 * EventBus event can switch sortType while the fragment runs, which swaps the adapter and starts
 * again from page 1. The fragment subscribes in initView and unsubscribes in onDestroy.
 */
package com.bradelin.edu.ui.fragment.home.library;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.HomeLibraryBookAdapter;
import com.bradelin.edu.adapter.HomeLibraryVideoAdapter;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.ui.bean.GoodsListModel;
import com.bradelin.edu.ui.callback.IHomeLibraryView;
import com.bradelin.edu.ui.presenter.HomeLibraryPresenter;
import com.bradelin.edu.utils.HnRefreshDirection;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;
import com.bradelin.edu.widget.ptrclassic.PtrDefaultHandler2;
import com.bradelin.edu.widget.ptrclassic.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LibraryVideoFragment extends BaseFragment implements IHomeLibraryView{

    /**
     * Argument keys under which newInstance stores the class id and the sort type.
     */
    private static final String ARG_PARAM1 = "class_id";
    private static final String ARG_PARAM2 = "sort_type";

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    PtrClassicFrameLayout mRefresh;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    /**
     * Only one of the two adapters is in use at a time; the event handler and the result callback
     * set the other reference to null.
     */
    private HomeLibraryVideoAdapter mVideoAdapter;
    private HomeLibraryBookAdapter mBookAdapter;
    /**
     * Blank spacer rows inflated from the footer layout but added to their adapter as header
     * views.
     */
    private View mVideoFooterView;
    private View mBookFooterView;
    private HomeLibraryPresenter mHomeLibraryPresenter;
    private int page = 1;
    /**
     * TOP after a refresh or a sortType change and BOTTOM after a load-more; it decides in
     * onGetLibraryDataSuccess whether a result replaces mData or extends it.
     */
    private HnRefreshDirection state = HnRefreshDirection.TOP;
    private int pageSize = 10;
    private List<GoodsListModel.InfoBean> mData = new ArrayList<>();

    /**
     * Both are sent with every request. classId comes only from the arguments, while sortType
     * starts as "1" and can later change through the EventBus event.
     */
    public String classId;
    public String sortType = "1";

    public static LibraryVideoFragment newInstance(String param1, String param2) {
        LibraryVideoFragment fragment = new LibraryVideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        pageSize = 10;
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            classId = mBundle.getString(ARG_PARAM1);
            sortType = mBundle.getString(ARG_PARAM2);
        }

        mHomeLibraryPresenter = new HomeLibraryPresenter(mActivity);
        mHomeLibraryPresenter.setHomeLibraryView(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // The sort type picks the adapter: "1" gives video rows and any other value gives book
        // rows, each with a blank header row at the top.
        if (StringUtils.equals("1", sortType)) {
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
            mRecycler.setAdapter(mVideoAdapter = new HomeLibraryVideoAdapter(mData));
            mVideoAdapter.setActivity(getActivity());
            mVideoFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
            mVideoAdapter.addHeaderView(mVideoFooterView);
        } else {
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
            mRecycler.setAdapter(mBookAdapter = new HomeLibraryBookAdapter(mData));
            mBookAdapter.setActivity(getActivity());
            mBookFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
            mBookAdapter.addHeaderView(mBookFooterView);
        }
        // Requests the first page right away; page and pageSize go out as strings, "1" and "10"
        // here.
        mHomeLibraryPresenter.getHomeLibraryDataList(classId, sortType, "1", "1", page + "", pageSize + "");
        mRefresh.disableWhenHorizontalMove(true);
        mRefresh.setPtrHandler(new PtrDefaultHandler2() {

            // Moves to the next page and marks the direction BOTTOM before requesting, so the
            // result is appended.
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                page++;
                state = HnRefreshDirection.BOTTOM;
                mHomeLibraryPresenter.getHomeLibraryDataList(classId, sortType, "1", "1", page + "", pageSize + "");
            }

            // Goes back to page 1 with direction TOP, so the result replaces the list.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                state = HnRefreshDirection.TOP;
                mHomeLibraryPresenter.getHomeLibraryDataList(classId, sortType, "1", "1", page + "", pageSize + "");
            }
        });
    }

    /**
     * Skipped once the views are unbound and mRefresh is null.
     */
    protected void refreshFinish() {
        if (mRefresh != null) {
            mRefresh.refreshComplete();
        }
    }

    protected void setEmpty(String tip, int emptyResId) {
        if (mActivity == null) return;
    }

    @Override
    public void onGetLibraryDataSuccess(GoodsListModel mGoodsListModel) {
        // A non-empty result hides the empty layout and either replaces mData (page 1 after a
        // refresh or sort change) or appends to it, so pages 1 and 2 of 10 give 20 rows. An empty
        // page during a load-more leaves the rows and the layout as they are; any other empty
        // result shows the empty layout.
        if (mGoodsListModel.getInfo().size() > 0) {
            mEmptyLl.setVisibility(View.GONE);
            if (page == 1 && state == HnRefreshDirection.TOP) {
                mData.clear();
                mData.addAll(mGoodsListModel.getInfo());
            } else {
                mData.addAll(mGoodsListModel.getInfo());
            }
        } else if (state != HnRefreshDirection.BOTTOM) {
            mEmptyLl.setVisibility(View.VISIBLE);
        }
        // On every result, the other adapter reference is set to null, and the adapter, layout
        // manager and spacer header are built from the current sortType only when that adapter
        // does not exist yet. Only one of the two is non-null at the notify steps below.
        if (StringUtils.equals("1", sortType)) {
            mBookAdapter = null;
            if (mVideoAdapter == null) {
                mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
                mRecycler.setAdapter(mVideoAdapter = new HomeLibraryVideoAdapter(mData));
                mVideoAdapter.setActivity(getActivity());
                mVideoFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
                mVideoAdapter.addHeaderView(mVideoFooterView);
            }
        } else {
            mVideoAdapter = null;
            if (mBookAdapter == null) {
                mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
                mRecycler.setAdapter(mBookAdapter = new HomeLibraryBookAdapter(mData));
                mBookAdapter.setActivity(getActivity());
                mBookFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
                mBookAdapter.addHeaderView(mBookFooterView);
            }
        }
        if (mBookAdapter != null) {
            mBookAdapter.notifyDataSetChanged();
        }
        if (mVideoAdapter != null) {
            mVideoAdapter.notifyDataSetChanged();
        }
        // Ends the indicator for empty and non-empty results alike.
        refreshFinish();
    }

    /**
     * Reacts only to SET_PARAMS_OF_LIBRARY, whose object's string form becomes the new sortType; a
     * null bean and any other type are ignored.
     */
    @Subscribe
    public void onEventBusCallBack(EventBusBean bean) {
        if (bean != null) {
            switch (bean.getType()) {
                case "SET_PARAMS_OF_LIBRARY":// 筛选图书或者视频
                    sortType = bean.getObj().toString();
                    // Cleared before the new adapter is built over the same list, so the new
                    // adapter starts from an empty list.
                    mData.clear();
                    // Rebuilds the layout manager, the adapter and the blank header for the new
                    // sort type, and drops the reference to the other adapter.
                    if (StringUtils.equals("1", sortType)) {
                        mBookAdapter = null;
                        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
                        mRecycler.setAdapter(mVideoAdapter = new HomeLibraryVideoAdapter(mData));
                        mVideoAdapter.setActivity(getActivity());
                        mVideoFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
                        mVideoAdapter.addHeaderView(mVideoFooterView);
                    } else {
                        mVideoAdapter = null;
                        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
                        mRecycler.setAdapter(mBookAdapter = new HomeLibraryBookAdapter(mData));
                        mBookAdapter.setActivity(getActivity());
                        mBookFooterView = mActivity.getLayoutInflater().inflate(R.layout.item_recyclerview_footer_blank, null);
                        mBookAdapter.addHeaderView(mBookFooterView);
                    }
                    // Resets paging so that the answer takes the replace branch in
                    // onGetLibraryDataSuccess.
                    page = 1;
                    state = HnRefreshDirection.TOP;
                    mHomeLibraryPresenter.getHomeLibraryDataList(classId, sortType, "1", "1", page + "", pageSize + "");
                    break;
            }
        }
    }

    /**
     * Undoes the registration made in initView; the check skips unregistering when the fragment
     * was never registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_library_video;
    }
}
