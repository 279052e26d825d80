/*
 * Shows a message screen with three tabs (all, unread, read), each backed by a MessageListFragment
 * built from a type string and paged by a ViewPager tied to a SlidingTabLayout. The selected tab
 * title is enlarged with animBig and the previously selected one shrunk with animSmall.
 * currentPosition is shared by the tab-click listener and the page-swipe listener so that each of
 * them knows which title to shrink. The animations must be loaded before initTab runs, because
 * initTab starts animBig on the first title. The pull-to-refresh layout is configured, but its
 * handler's checkCanDoRefresh returns false.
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
import com.bradelin.edu.ui.bean.Message;
import com.bradelin.edu.ui.fragment.message.MessageListFragment;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;
import com.bradelin.edu.widget.ptrclassic.PtrDefaultHandler;
import com.bradelin.edu.widget.ptrclassic.PtrFrameLayout;
import com.bradelin.edu.widget.tab.SlidingTabLayout;
import com.bradelin.edu.widget.tab.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity {


    /**
     * Assigned by MessageCenterActivity_ViewBinding from the content layout and set back to null
     * by its unbind.
     */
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

    /**
     * Loaded once and reused for every title; a title that loses selection plays animSmall and the
     * new one plays animBig.
     */
    private ScaleAnimation animBig, animSmall;

    /**
     * mFragments and mTitles are parallel lists: the tab at index i shows the title of
     * mTitles.get(i) and the page mFragments.get(i).
     */
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    private List<Message> mTitles = new ArrayList<Message>();
    /**
     * Index of the title that is currently enlarged; both listeners shrink this one first, then
     * store the new index.
     */
    private int currentPosition = 0;// 被选中的位置

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.news_);
        setShowTitleBar(false);
        // 动画
        animBig = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_icon_big);
        // The cast needs the animation resource to be a scale animation; any other root type
        // throws ClassCastException here.
        animSmall = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_icon_small);
    }

    @Override
    public void getInitData() {
        // Builds the tabs and the pager before the listeners below are attached to them.
        initTab();

        mRefresh.setEnabledNextPtrAtOnce(true);
        mRefresh.setKeepHeaderWhenRefresh(true);
        mRefresh.disableWhenHorizontalMove(true);
        // checkCanDoRefresh returns false and onRefreshBegin is empty, so this handler starts no
        // refresh.
        mRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {

            }
        });
        // A tab click shrinks the old title, moves the pager, enlarges the new title and records
        // the index. setCurrentItem may also fire the page-change listener set in initTab, which
        // does the same bookkeeping.
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mSlidingTab.getTitleView(currentPosition).startAnimation(animSmall);
                viewPager.setCurrentItem(position);
                mSlidingTab.getTitleView(position).startAnimation(animBig);
                currentPosition = position;
            }

            // Tapping the already selected tab has no effect.
            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    /**
     * The back area in the custom title bar closes the screen.
     */
    @OnClick({R.id.ll_return})
    public void onViewClicked() {
        finish();
    }

    /**
     * 初始化Tab
     */
    private void initTab() {
        // Plain title strings for the adapter, in the same order as mTitles.
        ArrayList<String> mTextTitle = new ArrayList<String>();

        // The order of adding sets the tab order: index 0 is "all" with type "1", index 1 is
        // "unread" with type "3", index 2 is "read" with type "2". The type string is what each
        // fragment receives.
        Message message = new Message();
        message.setTitle(getString(R.string.all));
        message.setType("1");
        mTitles.add(message);

        Message message1 = new Message();
        message1.setTitle(getString(R.string.unread));
        message1.setType("3");
        mTitles.add(message1);

        Message message2 = new Message();
        message2.setTitle(getString(R.string.read));
        message2.setType("2");
        mTitles.add(message2);

        // One pass keeps the titles and fragments aligned by index.
        for (int i = 0; i < mTitles.size(); i++) {
            mTextTitle.add(mTitles.get(i).getTitle());
            mTitles.get(i).getTitle().hashCode();
            mFragments.add(MessageListFragment.newInstance(mTitles.get(i).getType()));
        }

        HsScrollViewPagerAdapter adapter = new HsScrollViewPagerAdapter(getSupportFragmentManager(), mFragments, mTextTitle);

        // With no fragments the pager is left without an adapter; the three entries added above
        // mean this path is not taken here.
        if (mFragments.size() < 1) {
            return;
        }

        viewPager.setAdapter(adapter);
        mSlidingTab.setViewPager(viewPager);
        // Starts on the first page and enlarges its title so that currentPosition matches what is
        // shown.
        viewPager.setCurrentItem(0);// 显示第一页
        currentPosition = 0;
        mSlidingTab.getTitleView(currentPosition).startAnimation(animBig);

        // Covers swipes between pages, which do not go through the tab-click listener.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Shrink the previously selected title before enlarging the new one; e.g. a swipe
                // from 0 to 1 shrinks title 0, enlarges title 1, and sets currentPosition to 1.
                mSlidingTab.getTitleView(currentPosition).startAnimation(animSmall);
                mSlidingTab.getTitleView(position).startAnimation(animBig);
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }


    @Override
    public int getContentViewId() {
        // Layout that holds the views bound in the binding class.
        return R.layout.activity_message_center;
    }
}
