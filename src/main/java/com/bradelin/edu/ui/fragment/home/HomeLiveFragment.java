/*
 * Shows the online-live page: a category tab strip over a pager of LiveCommonListFragment pages, a
 * live-status spinner, and search and cart shortcuts. initView sets the title, reads any "type"
 * argument, loads the tab scale animations and wires the presenter. initData fills the spinner,
 * requests categories, builds tabs from the current mTitles, and sets up the refresh layout and
 * tab listener. Each non-empty category response replaces mTitles and rebuilds every page with the
 * current sortType and liveStatus. currentPosition tracks the enlarged tab title, so that title
 * can be shrunk when another is chosen.
 */
package com.bradelin.edu.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.HsScrollViewPagerAdapter;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.SearchSortsActivity;
import com.bradelin.edu.ui.ShoppingCatActivity;
import com.bradelin.edu.ui.bean.TabSortModel;
import com.bradelin.edu.ui.callback.IGoodsTabSortsView;
import com.bradelin.edu.ui.fragment.home.live.LiveCommonListFragment;
import com.bradelin.edu.ui.presenter.GoodsTabSortsPresenter;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.widget.ptrclassic.PtrClassicFrameLayout;
import com.bradelin.edu.widget.ptrclassic.PtrDefaultHandler;
import com.bradelin.edu.widget.ptrclassic.PtrFrameLayout;
import com.bradelin.edu.widget.spinner.NiceSpinner;
import com.bradelin.edu.widget.spinner.OnSpinnerItemSelectedListener;
import com.bradelin.edu.widget.tab.SlidingTabLayout;
import com.bradelin.edu.widget.tab.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class HomeLiveFragment extends BaseFragment implements
        IGoodsTabSortsView {

    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.mSlidingTab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.mRefresh)
    PtrClassicFrameLayout mRefresh;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.np_spinner)
    NiceSpinner npSpinner;
    private String type;
    public String sortType = "3";
    /**
     * Changed only by the spinner, and passed into each page when the tabs are rebuilt.
     */
    public String liveStatus = "1";// 1全部 2未开播 3直播中 4直播已结束
    private GoodsTabSortsPresenter mGoodsTabSortsPresenter;
    private int page = 1;
    private int pageSize = 20;
    private ScaleAnimation animBig;
    private ScaleAnimation animSmall;
    private boolean big = true;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<TabSortModel.InfoBean> mTitles = new ArrayList<>();
    private HsScrollViewPagerAdapter adapter;
    /**
     * Index of the tab title that currently has the enlarged animation, reset to 0 on each
     * rebuild.
     */
    private int currentPosition = 0;

    /**
     * Stores param1 under the "param1" key.
     */
    public static HomeLiveFragment newInstance(String param1) {
        HomeLiveFragment fragment = new HomeLiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tvHomeTitle.setText(R.string.live_online);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }

        // The casts need the animation resources to have scale roots, or loading throws
        // ClassCastException.
        animBig = (ScaleAnimation) AnimationUtils.loadAnimation(mActivity, R.anim.bottom_icon_big);
        animSmall = (ScaleAnimation) AnimationUtils.loadAnimation(mActivity, R.anim.bottom_icon_small);
        mGoodsTabSortsPresenter = new GoodsTabSortsPresenter(mActivity);
        mGoodsTabSortsPresenter.setGoodsTabSortsView(this);
    }

    @Override
    protected void initData() {
        setupSpinnerData();
        mGoodsTabSortsPresenter.getGoodsTabSortsListData(sortType, "1", String.valueOf(page), String.valueOf(pageSize));

        // Builds tabs from whatever mTitles holds now; with no categories it stops early, and the
        // success callback calls it again once categories arrive.
        initTab();

        mRefresh.setEnabledNextPtrAtOnce(true);
        mRefresh.setKeepHeaderWhenRefresh(true);
        mRefresh.disableWhenHorizontalMove(true);
        mRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }
        });
        //绑定Tab监听
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Shrinks the old title using currentPosition before it is overwritten, then
                // switches the page, enlarges the new title and records it.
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

    @OnClick({R.id.ll_search, R.id.ll_cart})
    public void onViewClicked(View view) {
        // Search opens directly, while the cart goes through JugeAndOpenActivity.
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(new Intent(mActivity, SearchSortsActivity.class));
                break;
            case R.id.ll_cart:
                JugeAndOpenActivity(ShoppingCatActivity.class);
                break;
        }
    }

    /**
     * Rebuilds the pages and the tab-name list from mTitles, then replaces the pager's adapter
     * only when there is at least one page.
     */
    private void initTab() {
        List<String> stringTab = new ArrayList<>();
        mFragments.clear();
        stringTab.clear();
        for (int i = 0; i < mTitles.size(); i++) {
            stringTab.add(mTitles.get(i).getClass_name());
            int classId = mTitles.get(i).getClass_id();
            // Each page gets the category id, sortType, liveStatus and an empty string. For
            // example, class id 12 while "live now" is selected gives ("12", "3", "3", "").
            mFragments.add(LiveCommonListFragment.newInstance(String.valueOf(mTitles.get(i).getClass_id()), sortType, liveStatus, ""));
        }
        adapter = new HsScrollViewPagerAdapter(getChildFragmentManager(), mFragments, stringTab);
        if (adapter != null) {
            adapter.clear(viewPager);
        }

        // With no pages the old adapter stays on the pager, and getTitleView(0) is never called on
        // an empty strip.
        if (mFragments.size() < 1) {
            return;
        }

        viewPager.setAdapter(adapter);
        mSlidingTab.setViewPager(viewPager);
        // Every rebuild returns to the first tab and enlarges its title.
        viewPager.setCurrentItem(0);
        currentPosition = 0;
        mSlidingTab.getTitleView(currentPosition).startAnimation(animBig);
        //左右滑动监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes apply the same shrink-then-enlarge step as tab taps, so currentPosition
                // stays in sync either way.
                mSlidingTab.getTitleView(currentPosition).startAnimation(animSmall);
                mSlidingTab.getTitleView(position).startAnimation(animBig);
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void onGetGoodsTabSortsDataSuccess(TabSortModel tabSortModel) {
        // A null or empty response leaves the existing tabs unchanged.
        if (tabSortModel != null && tabSortModel.getInfo().size() > 0) {
            mTitles.clear();
            mTitles.addAll(tabSortModel.getInfo());
            initTab();
        }
    }


    /**
     * live status filter spinner
     */
    private void setupSpinnerData() {
        // The entries are ordered to match liveStatus "1" to "4".
        LinkedList<String> dataset = new LinkedList<>(Arrays.asList(getString(R.string.all),
                getString(R.string.live_not_start), getString(R.string.go_living), getString(R.string.live_finish)));
        npSpinner.attachDataSource(dataset);
        npSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();

                // Compares the selected text with the same string resources used to fill the
                // spinner. Picking the third entry sets "3", and text matching none leaves
                // liveStatus unchanged.
                if (StringUtils.equals(getString(R.string.all), item)) {
                    liveStatus = "1";
                } else if (StringUtils.equals(getString(R.string.live_not_start), item)) {
                    liveStatus = "2";
                } else if (StringUtils.equals(getString(R.string.go_living), item)) {
                    liveStatus = "3";
                } else if (StringUtils.equals(getString(R.string.live_finish), item)) {
                    liveStatus = "4";
                }
                // Re-requests the categories with the same page and size, so the new status
                // reaches the pages only through the rebuild on a non-empty response.
                mGoodsTabSortsPresenter.getGoodsTabSortsListData(sortType, "1", String.valueOf(page), String.valueOf(pageSize));
            }
        });
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_live;
    }
}
