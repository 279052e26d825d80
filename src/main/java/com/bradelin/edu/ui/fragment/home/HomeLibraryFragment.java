/*
 * Shows the library screen: a spinner chooses between video and books, and a tab strip with a
 * pager lists one category per tab. initView creates the presenter and scale animations, and
 * initData uses them, so initView must run first. initData and every spinner choice send sortType
 * to GoodsTabSortsPresenter; a non-empty reply in onGetGoodsTabSortsDataSuccess replaces mTitles
 * and calls initTab, which rebuilds one LibraryVideoFragment per category. Tab taps and swipes
 * shrink the title at currentPosition, enlarge the new one and record it. Search and cart taps
 * open other screens, and setFragment only posts an EventBus event.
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
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.ui.SearchSortsActivity;
import com.bradelin.edu.ui.ShoppingCatActivity;
import com.bradelin.edu.ui.bean.TabSortModel;
import com.bradelin.edu.ui.callback.IGoodsTabSortsView;
import com.bradelin.edu.ui.fragment.home.library.LibraryVideoFragment;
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

import org.greenrobot.eventbus.EventBus;

public class HomeLibraryFragment extends BaseFragment implements IGoodsTabSortsView {

    /**
     * Bundle key written by newInstance and read back in initView into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";

    private GoodsTabSortsPresenter mGoodsTabSortsPresenter;
    @BindView(R.id.mSlidingTab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.mRefresh)
    PtrClassicFrameLayout mRefresh;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.np_spinner)
    NiceSpinner npSpinner;

    private String mParam1;
    /**
     * Changed by the spinner, then sent both to the presenter and to each tab fragment built in
     * initTab.
     */
    public String sortType = "1";//初始化：1视频 2书籍
    /**
     * page and pageSize are not changed in this class, so every request asks for page 1 with 20
     * items.
     */
    private int page = 1;
    private int pageSize = 20;

    private HsScrollViewPagerAdapter adapter;
    private ScaleAnimation animBig, animSmall;
    private boolean big = true;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Category list from the last successful response; initTab builds one tab per entry.
     */
    private List<TabSortModel.InfoBean> mTitles = new ArrayList<>();
    /**
     * Index of the title that is currently enlarged; the next selection shrinks this one first.
     */
    private int currentPosition = 0;

    public HomeLibraryFragment() {
    }

    /**
     * Stores param1 in the arguments bundle so it can be read again when the fragment is
     * recreated.
     */
    public static HomeLibraryFragment newInstance(String param1) {
        HomeLibraryFragment fragment = new HomeLibraryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Spinner setup comes first so its listener exists before any request is sent.
        setupSpinnerData();
        mGoodsTabSortsPresenter.getGoodsTabSortsListData(sortType, "1",
                String.valueOf(page), String.valueOf(pageSize));
        mRefresh.setEnabledNextPtrAtOnce(true);//允许在下拉头显示前上拉
        mRefresh.setKeepHeaderWhenRefresh(true);//开启用户下拉刷新后的下拉头
        mRefresh.disableWhenHorizontalMove(true);//禁止横向滑动冲突

        // checkCanDoRefresh returns false, so a pull never starts a refresh and onRefreshBegin
        // stays empty.
        mRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }
        });

        // A tap shrinks the old title, moves the pager, enlarges the new title, then records the
        // new index; the order matters because currentPosition must still hold the old index when
        // the shrink runs.
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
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

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tvHomeTitle.setText(R.string.data_library);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }

        // The casts assume both animation resources are scale animations; any other type throws
        // ClassCastException here.
        animBig = (ScaleAnimation) AnimationUtils.loadAnimation(mActivity, R.anim.bottom_icon_big);
        animSmall = (ScaleAnimation) AnimationUtils.loadAnimation(mActivity, R.anim.bottom_icon_small);

        // Registering this fragment as the view lets the presenter deliver results to
        // onGetGoodsTabSortsDataSuccess.
        mGoodsTabSortsPresenter = new GoodsTabSortsPresenter(mActivity);
        mGoodsTabSortsPresenter.setGoodsTabSortsView(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_data;
    }

    @OnClick({R.id.ll_search, R.id.ll_cart})
    public void onViewClicked(View view) {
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
     * Builds tab labels and fragments in parallel from mTitles, giving each fragment its category
     * id and the current sortType. With two categories, two fragments are made, the first tab is
     * shown and its title enlarged.
     */
    private void initTab() {
        List<String> list = new ArrayList<>();
        mFragments.clear();
        list.clear();
        for (int i = 0; i < mTitles.size(); i++) {
            list.add(mTitles.get(i).getClass_name());
            mTitles.get(i).getClass_id();
            mFragments.add(LibraryVideoFragment.newInstance(String.valueOf(mTitles.get(i).getClass_id()), sortType));
        }
        adapter = new HsScrollViewPagerAdapter(getChildFragmentManager(), mFragments, list);

        if (adapter != null)
            adapter.clear(viewPager);

        // Stops before the pager or tab strip is touched when there are no categories.
        if (mFragments.size() < 1)
            return;

        viewPager.setAdapter(adapter);
        mSlidingTab.setViewPager(viewPager);
        // Each rebuild returns to the first tab, so currentPosition is reset to match.
        viewPager.setCurrentItem(0);
        currentPosition = 0;
        mSlidingTab.getTitleView(currentPosition).startAnimation(animBig);

        // Keeps title scaling in step when the user swipes pages instead of tapping tabs.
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

    /**
     * Only posts an event tagged "SET_PARAMS_OF_LIBRARY" carrying params; this class does not
     * react to it.
     */
    public void setFragment(String params) {
        EventBusBean eventBusBean = new EventBusBean(0, "SET_PARAMS_OF_LIBRARY", params);
        EventBus.getDefault().post(eventBusBean);
    }

    @Override
    public void onGetGoodsTabSortsDataSuccess(TabSortModel data) {
        // An empty category list leaves the current tabs in place instead of clearing them.
        if (data != null && data.getInfo().size() > 0) {
            mTitles.clear();
            mTitles.addAll(data.getInfo());
            initTab();
        }
    }

    /**
     * Labels come from string resources, and the chosen label is compared with those same
     * resources to set sortType. Choosing the books label sets "2" and requests that list; a label
     * matching neither keeps the old sortType but still sends a request.
     */
    private void setupSpinnerData() {
        String video=getString(R.string.video);
        String books=getString(R.string.books);
        LinkedList<String> dataset = new LinkedList<>(Arrays.asList(video, books));
        npSpinner.attachDataSource(dataset);
        npSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                String selectStr = parent.getItemAtPosition(position).toString();
                if (StringUtils.equals(getString(R.string.video), selectStr)) {
                    sortType = "1";
                } else if (StringUtils.equals(getString(R.string.books), selectStr)) {
                    sortType = "2";
                }
                mGoodsTabSortsPresenter.getGoodsTabSortsListData(sortType, "1",
                        String.valueOf(page), String.valueOf(pageSize));

            }
        });


    }
}
