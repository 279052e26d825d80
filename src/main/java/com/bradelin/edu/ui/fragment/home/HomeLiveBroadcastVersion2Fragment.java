/*
 * Loads live-course categories through GoodsTabSortsPresenter and shows one HomeLiveListFragment
 * tab per category. initView creates the presenter and registers this fragment as its view, so it
 * must run before initData. initData then requests categories with sortType "3", channel "1", page
 * 1 and page size 100. The success callback rebuilds mTitles and mFragments in step, installs a
 * fresh adapter that reads both lists, and binds the tab strip. It then records the first
 * category's id.
 */
package com.bradelin.edu.ui.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.TabSortModel;
import com.bradelin.edu.ui.callback.IGoodsTabSortsView;
import com.bradelin.edu.ui.fragment.home.live.HomeLiveListFragment;
import com.bradelin.edu.ui.presenter.GoodsTabSortsPresenter;
import com.bradelin.edu.widget.ChildViewPager;
import com.bradelin.edu.widget.CustomSlidingTablayout;

import java.util.ArrayList;
import java.util.List;

public class HomeLiveBroadcastVersion2Fragment extends BaseFragment implements IGoodsTabSortsView {

    @BindView(R.id.customSlidingTablayout)
    CustomSlidingTablayout customSlidingTablayout;
    @BindView(R.id.viewPager)
    ChildViewPager viewPager;

    /**
     * Public request parameters, sent as-is by initData.
     */
    public String sortType = "3";
    public String channel = "1";
    private GoodsTabSortsPresenter mGoodsTabSortsPresenter;
    /**
     * Stringified into the request, so page 1 and size 100 are sent as "1" and "100".
     */
    private int page = 1;
    private int pageSize = 100;
    /**
     * Holds the first category's id after a non-empty response and stays 0 otherwise.
     */
    private int classId = 0;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<TabSortModel.InfoBean> mTitles = new ArrayList<>();

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mGoodsTabSortsPresenter = new GoodsTabSortsPresenter(mActivity);
        mGoodsTabSortsPresenter.setGoodsTabSortsView(this);
    }

    /**
     * Attaches an empty arguments bundle, and no fields are read from it.
     */
    public static HomeLiveBroadcastVersion2Fragment newInstance() {
        HomeLiveBroadcastVersion2Fragment fragment = new HomeLiveBroadcastVersion2Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        mGoodsTabSortsPresenter.getGoodsTabSortsListData(sortType, channel, String.valueOf(page), String.valueOf(pageSize));
    }


    @Override
    public void onGetGoodsTabSortsDataSuccess(TabSortModel tabSortModel) {
        initTab(tabSortModel);
        // Tabs are already rebuilt (possibly to none) before this check, and the guard only
        // prevents get(0) on an empty list.
        if (tabSortModel.getInfo().size() > 0) {
            classId = tabSortModel.getInfo().get(0).getClass_id();
            page = 1;
        }
    }

    private void initTab(TabSortModel tabSortModel) {
        List<String> stringTab = new ArrayList<>();
        // Each success call replaces any categories already present, and mFragments is
        // rebuilt in step with them.
        mTitles.clear();
        mFragments.clear();
        mTitles.addAll(tabSortModel.getInfo());
        // Both lists come from the same loop, so each position pairs a category title with its
        // page. For example, class id 7 produces HomeLiveListFragment.newInstance("7").
        for (int i = 0; i < mTitles.size(); i++) {
            stringTab.add(mTitles.get(i).getClass_name());
            int classId = mTitles.get(i).getClass_id();
            mFragments.add(HomeLiveListFragment.newInstance(String.valueOf(mTitles.get(i).getClass_id())));
        }
        // A new adapter on the child fragment manager is created for every successful response.
        HomeLiveBroadcastVersion2Fragment.MyAdapter myAdapter = new HomeLiveBroadcastVersion2Fragment.MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(myAdapter);

        //将指示器和ViewPager绑定在一起
        customSlidingTablayout.setViewPager(viewPager);
        // Keeps two pages on each side of the visible one alive.
        viewPager.setOffscreenPageLimit(2);

        //左右滑动监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //绑定Tab监听
        customSlidingTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager to the same index, because tabs and pages share
                // positions.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home_live;
    }

    /**
     * Titles come from mTitles and pages from mFragments at the same position, and the count
     * follows mFragments.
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
