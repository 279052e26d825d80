/*
 * Builds one tab per category for live content. initView reads liveStatus from the arguments and
 * registers this fragment with GoodsTabSortsPresenter. initData requests the category list, and
 * onGetGoodsTabSortsDataSuccess copies it into mTitles and calls initTab. initTab creates one
 * LiveCommonListFragment per category and then connects the pager to the tab strip. MyAdapter
 * serves the pages and titles from mFragments and mTitles, so those two lists must stay the same
 * length and in the same order.
 */
package com.bradelin.edu.ui.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.TabSortModel;
import com.bradelin.edu.ui.callback.IGoodsTabSortsView;
import com.bradelin.edu.ui.fragment.home.live.LiveCommonListFragment;
import com.bradelin.edu.ui.presenter.GoodsTabSortsPresenter;
import com.bradelin.edu.widget.ChildViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 直播
 */

public class LiveBroadcastFragment extends BaseFragment implements IGoodsTabSortsView {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ChildViewPager viewPager;
    private GoodsTabSortsPresenter mGoodsTabSortsPresenter;
    /**
     * Sent with the category request and also passed to every child list fragment.
     */
    public String sortType = "3";
    public String channel = "1";
    /**
     * Default used when there are no arguments; an argument bundle replaces it with its
     * "liveStatus" value.
     */
    public String liveStatus = "1";
    private int page = 1;
    private int pageSize = 20;
    private MyAdapter adapter;

    @Override
    protected void initData() {
        // Uses the presenter created in initView, so initView has to run first.
        mGoodsTabSortsPresenter.getGoodsTabSortsListData(sortType, channel, String.valueOf(page), String.valueOf(pageSize));
    }

    private List<TabSortModel.InfoBean> mTitles = new ArrayList<>() ;
    private List<Fragment> mFragments = new ArrayList<>();
    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            liveStatus = getArguments().getString("liveStatus");
        }
        mGoodsTabSortsPresenter = new GoodsTabSortsPresenter(mActivity);
        mGoodsTabSortsPresenter.setGoodsTabSortsView(this);
    }

    @Override
    public void onGetGoodsTabSortsDataSuccess(TabSortModel model) {
        if (model != null) {
           // Only a non-null, non-empty result rebuilds the tabs; an empty one leaves the current
           // tabs in place.
           if ( model.getInfo().size() >0){
               mTitles.clear();
               mTitles.addAll(model.getInfo());
               initTab();
        }}
    }
    private void initTab(){
        List<String> listTitle = new ArrayList<>() ;
        // Both lists are rebuilt from scratch, so a second success does not add duplicate pages.
        mFragments.clear();
        listTitle.clear();
        for (int i = 0;i < mTitles.size();i++){
            listTitle.add(mTitles.get(i).getClass_name());
            // Fragment i is built from category i, which keeps page positions matched to mTitles
            // for getPageTitle.
            mFragments.add(LiveCommonListFragment.newInstance(String.valueOf(mTitles.get(i).getClass_id()),channel,sortType, liveStatus));
        }
        adapter = new MyAdapter(getChildFragmentManager());
        if (mFragments.size() < 1){
            return;
        }
        viewPager.setAdapter(adapter);
        // The tab strip reads its titles and count from the pager's adapter, so the adapter is set
        // first.
        slidingTabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }
    @Override
    public int getContentViewId() {
        return R.layout.fragment_live_broadcast;
    }

    /**
     * Reads the outer lists at call time, so its count and titles follow whatever initTab last put
     * in them.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position).getClass_name();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
