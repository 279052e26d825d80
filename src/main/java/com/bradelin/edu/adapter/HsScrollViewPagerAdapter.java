/*
 * Feeds a ViewPager from a caller-supplied fragment list and an optional parallel title list, and
 * can strip this pager's fragments back out of the FragmentManager. FragmentPagerAdapter keeps the
 * fragments it creates attached under tags built from the container id and the item id. clear
 * rebuilds those same tags to find and remove them in one immediate transaction, so a new fragment
 * list can be shown without the manager handing back the old instances.
 */
package com.bradelin.edu.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.List;

/**
 * Viewpager适配器
 */

public class HsScrollViewPagerAdapter extends FragmentPagerAdapter {
    public HsScrollViewPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> mlist) {
        super(fm);
        mFragment = list;
        mTitle = mlist;
        mFragmentManager = fm;
    }

    private List<Fragment> mFragment;
    private List<String> mTitle;

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional. A null or empty title list, or a position past its end (the thrown
        // exception is caught and printed), falls back to the superclass title.
        if (mTitle != null && mTitle.size() > 0) {
            try {
                return mTitle.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.getPageTitle(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list reports zero pages.
        return mFragment != null ? mFragment.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    private FragmentTransaction mCurTransaction;

    private FragmentManager mFragmentManager;//fragment 管理器

    /**
     * 从管理器中移除本适配器已添加的fragment
     *
     * @param container 父容器
     */
    public void clear(ViewGroup container) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        for (int i = 0; i < mFragment.size(); i++) {
            final long itemId = getItemId(i);
            //拼装fragment的tag
            String tag = makeFragmentName(container.getId(), itemId);
            //根据tag去在管理器中去查询fragment，如果查到了则删除
            Fragment fragment = mFragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                mCurTransaction.remove(fragment);
            }
        }

        // The commit happens now, allowing state loss, so the removals finish before the caller
        // changes the data and notifies the pager, even after state has been saved.
        mCurTransaction.commitNowAllowingStateLoss();
        mCurTransaction = null;
    }

    private static String makeFragmentName(int viewId, long id) {
        // This must match the tag format FragmentPagerAdapter uses itself, or findFragmentByTag in
        // clear finds nothing. For example, container id 100 and item id 2 give
        // android:switcher:100:2.
        return "android:switcher:" + viewId + ":" + id;
    }
}
