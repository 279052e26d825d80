/*
 * Lazy-loading base for ViewPager pages: fetchData runs at most once per fragment instance, and
 * only after the view exists and the page is visible. Both onActivityCreated and
 * setUserVisibleHint call prepareFetchData, because either one can come last, depending on whether
 * the page was created on screen or preloaded offscreen.
 */
package com.bradelin.edu.base.baselist;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager 中懒加载的 Fragment:视图建好且对用户可见时只调用一次 fetchData。
 */
public abstract class HnViewPagerBaseFragment extends Fragment {

    protected Activity mActivity;
    protected View rootView;
    private boolean isViewInitiated;
    private boolean isDataInitiated;

    public abstract int getContentViewId();

    public abstract void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void fetchData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        rootView = inflater.inflate(getContentViewId(), container, false);
        initView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists; isViewInitiated then holds back the fetch
        // until onActivityCreated.
        prepareFetchData();
    }

    private void prepareFetchData() {
        if (getUserVisibleHint() && isViewInitiated && !isDataInitiated) {
            // The flag is set before fetchData and never reset in this class, so recreating the
            // view on the same instance does not fetch again.
            isDataInitiated = true;
            fetchData();
        }
    }
}
