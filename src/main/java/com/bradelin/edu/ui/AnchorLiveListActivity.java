/*
 * Shows the anchor's live list as two tabs, on shelf and off shelf, and each tab holds an
 * AnchorCommonLivesFragment. ButterKnife.bind in onCreate fills the @BindView fields and wires the
 * return and add clicks to onViewClicked. getInitData calls initTab, which fills mTitles and
 * mFragments in matching order. MyAdapter reads those two lists by position to give the ViewPager
 * its pages and titles, and the tab layout is then attached to the pager.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.TabTitleModel;
import com.bradelin.edu.ui.fragment.other.AnchorCommonLivesFragment;
import com.bradelin.edu.widget.ChildViewPager;
import com.bradelin.edu.widget.CustomSlidingTablayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播中心-直播列表
 */
public class AnchorLiveListActivity extends BaseActivity {

    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.slidingTabLayout)
    CustomSlidingTablayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ChildViewPager viewPager;
    @BindView(R.id.btn_to_add)
    TextView btnToAdd;
    @BindView(R.id.ll_live_add)
    LinearLayout llLiveAdd;

    /**
     * Created in initTab and read by the ViewPager for its pages and titles.
     */
    private MyAdapter adapter;
    /**
     * Kept parallel with mFragments: index i gives the title for the fragment at index i, and
     * MyAdapter reads both lists by the same position.
     */
    private List<TabTitleModel> mTitles = new ArrayList<>(); //标题列表
    private List<Fragment> mFragments = new ArrayList<>(); //fragments列表
    private String good_id;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Only sets the header title, from a string resource.
        tvMainTitle.setText(R.string.live);
    }

    /**
     * 获取初始化数据
     */
    @Override
    public void getInitData() {
        // Initial data here is only the fixed pair of tabs; this method loads nothing remotely.
        initTab();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and fills every @BindView field. Those fields stay null until
        // this call returns.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_live_list;
    }

    @OnClick({R.id.ll_return, R.id.ll_live_add})
    public void onViewClicked(View view) {
        // Only the two ids in the @OnClick list reach this switch; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_live_add:
                // Opens AnchorCreateLiveActivity with the string extras type "0" and an empty
                // good_id.
                startActivity(new Intent(this, AnchorCreateLiveActivity.class).
                        putExtra("type", "0").putExtra("good_id", ""));
                break;
        }
    }

    /**
     * Reads the outer lists each time it is queried instead of copying them. getCount follows
     * mFragments, so mTitles must have at least that many entries or getPageTitle fails.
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
            // Takes the tab label from the TabTitleModel at the same index as the fragment.
            return mTitles.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * 解析tabLayout，并配置ViewPage
     */
    private void initTab() {
        List<String> list = new ArrayList<>();
        mFragments.clear();
        list.clear();

        // Tab ids "1" and "2" are only keys for the switch below; they choose the fragment's
        // argument.
        TabTitleModel model = new TabTitleModel();
        model.setId("1");
        model.setName(getString(R.string.put_on_the_shelf));
        mTitles.add(model);

        TabTitleModel model1 = new TabTitleModel();
        model1.setId("2");
        model1.setName(getString(R.string.put_off_the_shelf));
        mTitles.add(model1);

        for (int i = 0; i < mTitles.size(); i++) {
            list.add(mTitles.get(i).getName());
            // Tab id "1" (on shelf) creates its fragment with "1", and tab id "2" (off shelf) with
            // "0". A title with any other id adds a name to list but no fragment.
            switch (mTitles.get(i).getId()) {
                case "1":
                    mFragments.add(
                            AnchorCommonLivesFragment.newInstance("1"));
                    break;
                case "2":
                    mFragments.add(
                            AnchorCommonLivesFragment.newInstance("0"));
                    break;
            }
        }

        adapter = new MyAdapter(getSupportFragmentManager());
        // With no fragments the adapter is never attached, so the pager and tab layout stay empty.
        if (mFragments.size() < 1) {
            return;
        }
        // The pager gets its adapter before it is handed to the tab layout, so the tab layout
        // receives a pager that already has pages and titles.
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);
        // Opens on the first tab, the on-shelf list.
        viewPager.setCurrentItem(0);
    }
}
