/*
 * Same setup as the plain list fragment on comm_list, except the page size defaults to 50 and is
 * not reset in initView. The adapter is created before initRecycler, so the recycler gets its
 * layout manager and adapter in one step. Subclasses supply the adapter and the tag.
 */
package com.bradelin.edu.base.baselist;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bradelin.edu.R;
import com.bradelin.edu.views.HnLoadingLayout;
import com.bradelin.edu.views.HnRecyclerGridDecoration;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;

public abstract class CommListScrollFragment extends HnViewPagerBaseFragment {

    public String TAG = "";
    protected RecyclerView mRecycler;
    public PtrClassicFrameLayout mSpring;
    protected HnLoadingLayout mLoadingLayout;
    public CommRecyclerAdapter mAdapter;
    private boolean isGrid = false;
    public int page = 1;
    private int pageSize = 50;

    protected abstract CommRecyclerAdapter setAdapter();

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRecycler = ((RecyclerView) rootView.findViewById(R.id.mRecycler));
        mSpring = (PtrClassicFrameLayout) rootView.findViewById(R.id.mRefresh);
        mLoadingLayout = (HnLoadingLayout) rootView.findViewById(R.id.mHnLoadingLayout);
        TAG = setTAG();
        // Must run before initRecycler, which attaches mAdapter; swapping the two calls would
        // attach null.
        mAdapter = setAdapter();
        initRecycler();
    }

    protected abstract String setTAG();

    /**
     * Read only once, in initRecycler during initView, so call this before the view is created.
     */
    public void setGridManager(boolean isGrid) {
        this.isGrid = isGrid;
    }

    private void initRecycler() {
        if (isGrid) {
            mRecycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
            mRecycler.addItemDecoration(new HnRecyclerGridDecoration(6));
        } else {
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        }
        mRecycler.setHasFixedSize(true);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.comm_list;
    }
}
