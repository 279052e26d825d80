/*
 * Shows the user's courses as two tab pages, live and video, enlarging the selected tab title and
 * shrinking the previous one. onCreateNew sets the header text and loads the two scale animations,
 * which must exist before initTab runs because initTab starts animBig on the first title.
 * getInitData builds the pages, gives the pull-to-refresh frame a handler that refuses every
 * refresh, and listens for tab taps. Tab taps and pager swipes both use currentPosition to find
 * the title to shrink. The back control only finishes the activity.
 */
package com.bradelin.edu.ui;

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
import com.bradelin.edu.ui.fragment.course.LiveCourseFragment;
import com.bradelin.edu.ui.fragment.course.VideoCourseFragment;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;
import com.bradelin.edu.widget.ptrclassic.PtrDefaultHandler;
import com.bradelin.edu.widget.ptrclassic.PtrFrameLayout;
import com.bradelin.edu.widget.tab.SlidingTabLayout;
import com.bradelin.edu.widget.tab.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyCourseListActivity extends BaseActivity {

    private List<Fragment> mFragments = new ArrayList<>();
    private List<TabTitleModel> mTitles = new ArrayList<>();


    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.mSlidingTab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Index of the tab whose title is currently enlarged; both listeners read it to shrink that
     * title before enlarging the new one.
     */
    private int currentPosition = 0;

    @BindView(R.id.mRefresh)
    PtrClassicFrameLayout mRefresh;
    /**
     * Loaded once from resources and reused for every tab. The casts require both animation
     * resources to define a scale animation; otherwise onCreateNew throws a ClassCastException.
     */
    private ScaleAnimation animBig;
    private ScaleAnimation animSmall;
    private boolean big = true;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        tvMainTitle.setText(R.string.my_course);
        animBig = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_icon_big);
        animSmall = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_icon_small);

    }

    @Override
    public void getInitData() {
        initTab();
        //下拉刷新
        mRefresh.setEnabledNextPtrAtOnce(true);
        mRefresh.setKeepHeaderWhenRefresh(true);
        mRefresh.disableWhenHorizontalMove(true);
        PtrDefaultHandler defaultHandler = new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }
        };
        mRefresh.setPtrHandler(defaultHandler);

        //设置tab点击事件
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // currentPosition still holds the old tab here, so this shrinks the old title.
                // When setCurrentItem moves to a different page, it also notifies the page
                // listener set in initTab. That listener runs the same shrink and enlarge and
                // updates currentPosition before this method sets it to the same value.
                mSlidingTab.getTitleView(currentPosition).startAnimation(animSmall);  //之前的那个
                viewPager.setCurrentItem(position);
                mSlidingTab.getTitleView(position).startAnimation(animBig);  //动画放大点击的item
                currentPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    /**
     * The switch lets more ids share this handler, but only the back control is bound to it.
     */
    @OnClick(R.id.ll_return)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_course_list;
    }

    private void initTab() {
        //tab数据
        List<String> titles = new ArrayList<>();
        TabTitleModel tabTitleModel1 = new TabTitleModel();
        tabTitleModel1.setId("1");
        tabTitleModel1.setName(getString(R.string.online_course));
        mTitles.add(tabTitleModel1);
        TabTitleModel tabTitleModel2 = new TabTitleModel();
        tabTitleModel2.setId("2");
        tabTitleModel2.setName(getString(R.string.video_course));
        mTitles.add(tabTitleModel2);

        for (int i = 0; i < mTitles.size(); i++) {
            titles.add(mTitles.get(i).getName());
            // The live tab gets a LiveCourseFragment and the video tab a VideoCourseFragment; both
            // are created with the argument "1".
            switch (mTitles.get(i).getId()) {
                case "1":
                    mFragments.add(LiveCourseFragment.newInstance("1"));
                    break;

                case "2":
                    mFragments.add(VideoCourseFragment.newInstance("1"));
                    break;

                default:
                    break;
            }
        }


        // Both ids match a case, so two pages exist and the early return is not taken. It guards
        // the tab strip calls below, which would otherwise ask for a title at index 0 that does
        // not exist.
        HsScrollViewPagerAdapter adapter = new HsScrollViewPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        if (mFragments.size() < 1) {
            return;
        }
        viewPager.setAdapter(adapter);
        mSlidingTab.setViewPager(viewPager);
        // Starting at page 0 agrees with currentPosition = 0, so the first title is the one
        // enlarged.
        viewPager.setCurrentItem(0);  //从首位开始显示
        currentPosition = 0;
        mSlidingTab.getTitleView(currentPosition).startAnimation(animBig);

        // Handles swipes: the title at currentPosition shrinks, the newly selected title grows and
        // currentPosition moves. For example, swiping from page 0 to page 1 shrinks title 0 and
        // enlarges title 1.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSlidingTab.getTitleView(currentPosition).startAnimation(animSmall);  //之前的那个
                mSlidingTab.getTitleView(position).startAnimation(animBig);
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
