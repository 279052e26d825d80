/*
 * Shows a vertical list of library goods items inside a pull-to-refresh frame and gets results
 * from a HomeLibraryPresenter, with which it registers itself as the IHomeLibraryView. The pull
 * handler updates the shared page counter and direction. onGetLibraryDataSuccess reads both to
 * decide whether a result replaces or extends mData, the list given to the adapter. That list is
 * changed in place, and the adapter is then told to redraw.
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
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.GoodsListModel;
import com.bradelin.edu.ui.callback.IHomeLibraryView;
import com.bradelin.edu.ui.presenter.HomeLibraryPresenter;
import com.bradelin.edu.utils.HnRefreshDirection;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;
import com.bradelin.edu.widget.ptrclassic.PtrDefaultHandler2;
import com.bradelin.edu.widget.ptrclassic.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class LibraryBookFragment extends BaseFragment implements IHomeLibraryView{

    /**
     * Bundle key that newInstance writes and initView reads back.
     */
    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    PtrClassicFrameLayout mRefresh;
    @BindView(R.id.mEmptyLl)
    LinearLayout mEmptyLl;

    private HomeLibraryBookAdapter mAdapter;
    private HomeLibraryPresenter mHomeLibraryPresenter;
    /**
     * Starts at 1; the load-more handler raises it by one and the refresh handler sets it back to
     * 1.
     */
    private int page = 1;
    /**
     * TOP after a refresh and BOTTOM after a load-more; it tells onGetLibraryDataSuccess whether
     * to replace the list or append to it.
     */
    private HnRefreshDirection state = HnRefreshDirection.TOP;
    private int pageSize = 10;
    private List<GoodsListModel.InfoBean> mData = new ArrayList<>();

    private String mParam1;

    /**
     * Puts the string into the arguments bundle, which Android keeps when it recreates the
     * fragment, rather than into a field.
     */
    public static LibraryBookFragment newInstance(String param1) {
        LibraryBookFragment fragment = new LibraryBookFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, as when the plain constructor is used, mParam1 stays null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
        pageSize = 10;

        mHomeLibraryPresenter = new HomeLibraryPresenter(mActivity);
        mHomeLibraryPresenter.setHomeLibraryView(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycler.setAdapter(mAdapter = new HomeLibraryBookAdapter(mData));

        mAdapter.setActivity(getActivity());

        mRefresh.disableWhenHorizontalMove(true);
        mRefresh.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                page++;
                state = HnRefreshDirection.BOTTOM;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                state = HnRefreshDirection.TOP;
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * mRefresh is null once the views are unbound, so the call is skipped then.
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
        // A non-empty result hides the empty layout. On page 1 after a refresh it replaces the
        // list; otherwise it is appended, so three pages of 10 give 30 rows. An empty result shows
        // the empty layout only outside a load-more, so running out of pages keeps the rows
        // already shown.
        if (mGoodsListModel.getInfo().size() > 0) {
            mEmptyLl.setVisibility(View.GONE);
            if (page == 1 && state == HnRefreshDirection.TOP) {
                mData.clear();
                mData.addAll(mGoodsListModel.getInfo());
            } else {
                mData.addAll(mGoodsListModel.getInfo());
            }
            mAdapter.notifyDataSetChanged();
        } else if (state != HnRefreshDirection.BOTTOM) {
            mEmptyLl.setVisibility(View.VISIBLE);
        }
        // Runs for empty and non-empty results alike, so each success ends the refresh or
        // load-more indicator.
        refreshFinish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_library_book;
    }
}
