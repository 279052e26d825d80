/*
 * Shows a tab strip of course categories, and each tab pages to its own list fragment. initData
 * reads channel and type from the arguments and asks GoodsTabSortsPresenter for the first page of
 * categories. The presenter answers through onGetGoodsTabSortsDataSuccess, which replaces mTitles
 * and rebuilds the pages in initTab. mTitles and mFragments are shared with the inner adapter,
 * which reads both by position, so they must be rebuilt together.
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
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.widget.ChildViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 技术人文
 */
public class TechnologyHumanitiesFragment extends BaseFragment implements IGoodsTabSortsView {
    @BindView(R.id.view_pager)
    ChildViewPager viewPager;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    private int page = 1;
    private int pageSize = 20;

    private GoodsTabSortsPresenter mGoodsTabSortsPresenter;
    //标题list
    private List<TabSortModel.InfoBean> mTitles = new ArrayList<>();
    //Fragment列表
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Defaults only; initData overwrites channel and type from the arguments before any request.
     */
    public String channel = "2";
    public String type = "1";
    private MyAdapter adapter;


    @Override
    public int getContentViewId() {
        return R.layout.fragment_technology_humanities;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mGoodsTabSortsPresenter = new GoodsTabSortsPresenter(mActivity);
        mGoodsTabSortsPresenter.setGoodsTabSortsView(this);

    }

    @Override
    protected void initData() {
        // Arguments must be set, or this throws; a missing key gives null, which is then sent to
        // the presenter and the tab fragments.
        channel = getArguments().getString("channel");
        type = getArguments().getString("type");
        mGoodsTabSortsPresenter.getGoodsTabSortsListData(type, channel, String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onGetGoodsTabSortsDataSuccess(TabSortModel data) {
        // A null or empty reply leaves the current tabs as they are.
        if (data != null) {
            if (data.getInfo().size() > 0) {
                mTitles.clear();
                mTitles.addAll(data.getInfo());
                initTab();
            }
        }
    }

    /**
     * Each category becomes one LiveCommonListFragment, built from its class_id as a string, this
     * fragment's channel and type, and an empty string.
     */
    private void initTab() {
        List<String> strings = new ArrayList<>();
        mFragments.clear();
        strings.clear();
        for (int i = 0; i < mTitles.size(); i++) {
            LogUtils.w("mTitles:" + mTitles.get(i).getClass_name());
            strings.add(mTitles.get(i).getClass_name());
            mTitles.get(i).getClass_id();
            mFragments.add(LiveCommonListFragment.newInstance(String.valueOf(mTitles.get(i).getClass_id()), channel, type, ""));

        }
        // A fresh adapter is built on each rebuild over the child fragment manager, because the
        // pages are nested inside this fragment.
        adapter = new MyAdapter(getChildFragmentManager());

        // With no categories, nothing is attached to the pager.
        if (mFragments.size() < 1) {
            return;
        }

        viewPager.setAdapter(adapter);

        // The tab strip is linked after the adapter is set, so it takes its labels from
        // getPageTitle.
        slidingTabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    /**
     * Reads the outer mFragments and mTitles directly, so it always shows whatever initTab last
     * built.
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
            // Uses the same position as getItem; both lists come from one loop, so they have the
            // same length.
            return mTitles.get(position).getClass_name();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
