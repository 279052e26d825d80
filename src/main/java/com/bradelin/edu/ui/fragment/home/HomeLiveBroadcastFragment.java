/*
 * Builds a four-tab pager of live-broadcast lists with one LiveBroadcastFragment per status title.
 * initView fills the titles and pages, then sets the inner adapter on the pager and binds the tab
 * strip to it. Each page receives a "liveStatus" argument taken from its tab index. initData does
 * nothing.
 */
package com.bradelin.edu.ui.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.widget.CustomSlidingTablayout;
import com.bradelin.edu.widget.NoScrollViewPager;

import java.util.ArrayList;

public class HomeLiveBroadcastFragment extends BaseFragment {

    @BindView(R.id.customSlidingTablayout)
    CustomSlidingTablayout customSlidingTablayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // resources are only reachable once the fragment is attached
        mTitles = new String[]{getString(R.string.all), getString(R.string.live_not_start), getString(R.string.living), getString(R.string.live_finish)};
        MyAdapter myAdapter = new MyAdapter(getChildFragmentManager());
        for (int i = 0; i < mTitles.length; i++) {
            LiveBroadcastFragment liveBroadcastFragment = new LiveBroadcastFragment();
            Bundle bundle = new Bundle();
            // The status is the index plus one, so tab 0 ("all") gets "1" and tab 3 ("finished")
            // gets "4".
            bundle.putString("liveStatus", String.valueOf(i+1));
            liveBroadcastFragment.setArguments(bundle);
            mFragments.add(liveBroadcastFragment);
        }

        //给ViewPager设置适配器
        viewPager.setAdapter(myAdapter);
        //将指示器和ViewPager绑定在一起
        customSlidingTablayout.setViewPager(viewPager);
        // Keeps one page on each side of the visible one alive.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home_live_broadcast;
    }

    @Override
    protected void initData() {

    }


    /**
     * Reads the outer lists lazily by position, so mFragments and mTitles must be the same length
     * and filled before setAdapter.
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
            return mTitles[position];
        }
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
