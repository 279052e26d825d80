/*
 * Shows a titled screen with two tabs, video and audio, each a TechnologyHumanitiesFragment in a
 * pager linked to a sliding tab strip. The intent extra channel picks the title: "2" gives the
 * humanities string, and anything else, null included, gives the technology string. channel is
 * also passed on to both fragments. onCreateNew fills mTitles and mFragments before handing
 * MyAdapter to the pager, and MyAdapter reads both, so their lengths must match.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.fragment.home.TechnologyHumanitiesFragment;
import com.bradelin.edu.widget.CustomSlidingTablayout;
import com.bradelin.edu.widget.NoScrollViewPager;

import java.util.ArrayList;

public class TechnologyHumanitiesActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.customSlidingTablayout)
    CustomSlidingTablayout customSlidingTablayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tv_main_title)
    TextView tv_mainTitle;

    /**
     * One entry per tab; its length sets how many fragments onCreateNew builds, and getPageTitle
     * indexes it by pager position.
     */
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void getInitData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_technology_humanities;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        String channel = getIntent().getStringExtra("channel");//人文2
        if ("2".equals(channel)) {
            tv_mainTitle.setText(R.string.humanities);
        } else {
            tv_mainTitle.setText(R.string.technology);
        }
        // resources are only available once the activity is attached
        mTitles = new String[]{getString(R.string.video), getString(R.string.audio)};
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
        for (int i = 0; i < mTitles.length; i++) {
            TechnologyHumanitiesFragment technologyHumanitiesFragment = new TechnologyHumanitiesFragment();
            Bundle bundle = new Bundle();
            // Tab 0 gets type "1" and tab 1 gets type "4"; a third title would get a bundle
            // holding only channel.
            if (i == 0) {
                bundle.putString("type", String.valueOf(1));
            } else if (i == 1) {
                bundle.putString("type", String.valueOf(4));
            }
            bundle.putString("channel", channel);
            technologyHumanitiesFragment.setArguments(bundle);
            mFragments.add(technologyHumanitiesFragment);
        }
        //viewpager加载adapter
        viewPager.setAdapter(myAdapter);
        //标签栏关联viewPager
        customSlidingTablayout.setViewPager(viewPager);
        // With two pages, a limit of one keeps the page beside the current one alive, so both
        // fragments stay created while switching tabs.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        viewPager.setCurrentItem(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @OnClick(R.id.ll_return)
    public void onViewClicked() {
        finish();
    }

    /**
     * An inner class so it can read the activity's mFragments and mTitles; getItem returns the
     * fragment built in onCreateNew rather than creating one.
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
