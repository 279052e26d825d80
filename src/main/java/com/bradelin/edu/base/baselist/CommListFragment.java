/*
 * Base fragment for the comm_list layout: initView finds the recycler, the pull-to-refresh frame
 * and the loading layout, takes its tag from the subclass, sets a linear or two-column grid layout
 * manager, then attaches the adapter the subclass supplies. Paging starts at page 1 with a page
 * size of 10, and fetchData does nothing here.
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

public abstract class CommListFragment extends HnViewPagerBaseFragment{

    public String TAG = "";
    protected RecyclerView mRecycler;
    public PtrClassicFrameLayout mSpring;
    protected HnLoadingLayout mLoadingLayout;
    public CommRecyclerAdapter mAdapter;
    private boolean isGrid = false;
    public int page = 1;
    private int pageSize = 10;

    protected abstract CommRecyclerAdapter setAdapter();

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRecycler = ((RecyclerView) rootView.findViewById(R.id.mRecycler));
        mSpring = (PtrClassicFrameLayout) rootView.findViewById(R.id.mRefresh);
        mLoadingLayout = (HnLoadingLayout) rootView.findViewById(R.id.mHnLoadingLayout);
        pageSize = 10;
        TAG = setTAG();
        initRecycler();
        // The adapter is built only after initRecycler has set the layout manager, then attached
        // on the next line.
        mAdapter = setAdapter();
        mRecycler.setAdapter(mAdapter);
    }

    protected abstract String setTAG();

    /**
     * Takes effect only if called before initView, because initRecycler reads the flag once.
     */
    public void setGridManager(boolean isGrid){
        this.isGrid = isGrid;
    }

    private void initRecycler(){
        if(isGrid){
            mRecycler.setLayoutManager(new GridLayoutManager(mActivity,2));
            mRecycler.addItemDecoration(new HnRecyclerGridDecoration(6));
        }else{
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        }
        // Tells RecyclerView that item changes never alter its own size, so it can skip a full
        // relayout on adapter updates.
        mRecycler.setHasFixedSize(true);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.comm_list;
    }
}
