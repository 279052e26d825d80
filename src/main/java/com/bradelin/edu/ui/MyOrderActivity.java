/*
 * Shows the user's orders in three swipeable tabs. All three use AllOrderFragment, and they differ
 * only in a "type" argument of "0", "1" or "2" that matches the tab index. onCreateNew builds the
 * titles and fills mFragments, then hands the adapter to the ViewPager and the pager to
 * SlidingTabLayout. getInitData has nothing to do.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.fragment.home.order.AllOrderFragment;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity {


    @BindView(R.id.vp_orderList)
    ViewPager vp_orderList;
    @BindView(R.id.tl_orderType)
    SlidingTabLayout tl_orderType;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    //orderListFragment的集合
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles in index order. getPageTitle indexes this array, so its length must match
     * mFragments.
     */
    private String[] mTitles;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowSubTitle(false);
        tvMainTitle.setText(R.string.my_order);

        mTitles = new String[]{getString(R.string.all_order), getString(R.string.not_pay), getString(R.string.trade_success)};

        // Keeps one page on each side alive, so with three tabs the middle tab holds both
        // neighbours.
        vp_orderList.setOffscreenPageLimit(1);

        // The adapter reads mFragments live, so filling the list after construction but before
        // setAdapter is enough.
        OrderTypeVpAdapter adapter = new OrderTypeVpAdapter(getSupportFragmentManager());

        for (int i = 0; i < mTitles.length; i++) {
            AllOrderFragment fragment = new AllOrderFragment();

            Bundle bundle = new Bundle();
            // Tab 0 gets "0", tab 1 "1" and tab 2 "2". This index is the only difference between
            // the fragments.
            bundle.putString("type", String.valueOf(i));
            fragment.setArguments(bundle);

            mFragments.add(fragment);

        }

        vp_orderList.setAdapter(adapter);
        // setViewPager reads the adapter's page titles, so setAdapter must come first.
        tl_orderType.setViewPager(vp_orderList);
        tl_orderType.setCurrentTab(0);
    }

    @Override
    public void getInitData() {

    }

    @OnClick(R.id.ll_return)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
        }
    }

    /**
     * Serves pages from the activity's own lists. FragmentPagerAdapter keeps created fragments in
     * the FragmentManager and reuses them by position.
     */
    private class OrderTypeVpAdapter extends FragmentPagerAdapter {

        public OrderTypeVpAdapter(FragmentManager fm) {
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
