/*
 * Shows two task tabs, built in initTab from fixed id and name pairs, as pages of a ViewPager
 * linked to a SlidingTabLayout. The selected tab title is scaled up and the previous one scaled
 * down. Tab taps and page swipes both go through currentPosition: each shrinks the title at that
 * index, grows the new one, then stores the new index. animBig and animSmall are loaded in
 * onCreateNew and must exist before initTab starts animBig on the first title. A pull-to-refresh
 * container wraps the pager, but its handler always refuses to start a refresh, and the right-hand
 * title view opens MyIntegralDetailActivity.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.HsScrollViewPagerAdapter;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.TabTitleModel;
import com.bradelin.edu.ui.fragment.integral.DayTaskFragment;
import com.bradelin.edu.ui.fragment.integral.NewbieTaskFragment;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;
import com.bradelin.edu.widget.ptrclassic.PtrDefaultHandler;
import com.bradelin.edu.widget.ptrclassic.PtrFrameLayout;
import com.bradelin.edu.widget.tab.SlidingTabLayout;
import com.bradelin.edu.widget.tab.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralActivity extends BaseActivity {
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.mSlidingTab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.mRefresh)
    PtrClassicFrameLayout mRefresh;
    private boolean big=true;
    private ScaleAnimation animBig;
    private ScaleAnimation animSmall;
    /**
     * Kept in step with mTitles and the local titles list: index i of each refers to the same tab.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<TabTitleModel> mTitles =new ArrayList<>();
    /**
     * Index of the title that is currently enlarged; read to find which title to shrink on the
     * next change.
     */
    private int currentPosition=0;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        tvMainTitle.setText(R.string.my_integral);
        tvRightMore.setText(R.string.detail);
        tvRightMore.setVisibility(View.VISIBLE);
        animBig = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_icon_big);
        animSmall = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_icon_small);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_integral;
    }

    @Override
    public void getInitData() {
        initTab();
        mRefresh.setEnabledNextPtrAtOnce(true);
        mRefresh.setKeepHeaderWhenRefresh(true);
        mRefresh.disableWhenHorizontalMove(true);
        mRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is disabled on this screen
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }
        });
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // When the tab differs from the shown page, setCurrentItem also fires
                // onPageSelected below, which applies the same shrink and grow; both paths end
                // with currentPosition equal to position.
                mSlidingTab.getTitleView(currentPosition).startAnimation(animSmall);
                viewPager.setCurrentItem(position);
                mSlidingTab.getTitleView(position).startAnimation(animBig);
                currentPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @OnClick({R.id.ll_return, R.id.tv_right_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_right_more:
                startActivity(new Intent(this,MyIntegralDetailActivity.class));
                break;
        }
    }

    private void initTab() {
        List<String> titles = new ArrayList<>();
        TabTitleModel titleModel1 = new TabTitleModel();
        // The id only picks the fragment type in the switch below, and the name becomes the tab
        // title.
        titleModel1.setId("1");
        titleModel1.setName(getString(R.string.everyday_task));
        mTitles.add(titleModel1);
        TabTitleModel titleModel2 = new TabTitleModel();
        titleModel2.setId("2");
        titleModel2.setName(getString(R.string.beginner_task));
        mTitles.add(titleModel2);
        // Each id must match a case, so that titles and mFragments stay the same length for the
        // pager adapter.
        for (int i = 0; i <mTitles.size(); i++) {
            titles.add(mTitles.get(i).getName());
            switch (mTitles.get(i).getId()) {
                case "1":
                    mFragments.add(DayTaskFragment.newInstance("1"));
                    break;
                case "2":
                    mFragments.add(NewbieTaskFragment.newInstance("1"));
                    break;
            }
        }
        HsScrollViewPagerAdapter mHsFragmentPagerAdapter = new HsScrollViewPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        // With no fragments, the pager gets no adapter and none of the animations or the page
        // listener below are set up.
        if (mFragments.size() < 1) {
            return;
        }
        viewPager.setAdapter(mHsFragmentPagerAdapter);
        mSlidingTab.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        currentPosition = 0;
        // The first title starts enlarged, so the shrink on the first change has a grown title to
        // reverse.
        mSlidingTab.getTitleView(currentPosition).startAnimation(animBig);

        // Swipes reach this listener, which does the same shrink, grow and index update as
        // onTabSelect.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSlidingTab.getTitleView(currentPosition).startAnimation(animSmall);
                mSlidingTab.getTitleView(position).startAnimation(animBig);
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
