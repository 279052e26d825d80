/*
 * Shows a product detail item as a tabbed pager with an introduction tab and a course catalog tab.
 * For each bound row, convert first wires tab taps and page swipes so that the pager, the tab
 * strip and currentPosition stay in step. initTab then rebuilds the two fragments for that item's
 * product id and attaches a new pager adapter built on the activity's support fragment manager.
 * The fragment and title lists are fields shared by all rows and are cleared and refilled on every
 * bind, so their contents always reflect the last row bound.
 */
package com.bradelin.edu.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.GoodsDetailModel;
import com.bradelin.edu.ui.bean.TabTitleModel;
import com.bradelin.edu.ui.fragment.home.VideosCatalogFragment;
import com.bradelin.edu.ui.fragment.home.VideosIntroduceFragment;
import com.bradelin.edu.widget.tab.SlidingTabLayout;
import com.bradelin.edu.widget.tab.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:点播
 *
 */

public class NewVideosDetailAdapter extends BaseQuickAdapter<GoodsDetailModel, BaseViewHolder> {


    /**
     * Shared by every row and passed to the pager adapter created in initTab, so it is emptied and
     * refilled on each bind.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<TabTitleModel> mTitles = new ArrayList<>();

    private BaseActivity mActivity;
    private List<GoodsDetailModel> datas;
    /**
     * Index of the visible tab; tab taps and page swipes both update it, and it is reset to 0 on
     * each rebuild.
     */
    private int currentPosition = 0;
    private HsScrollViewPagerAdapter adapter;

    public NewVideosDetailAdapter(@Nullable List<GoodsDetailModel> data, BaseActivity mActivity) {
        super(R.layout.item_new_videos_more, data);
        this.datas = data;
        this.mActivity = mActivity;
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailModel item) {
        SlidingTabLayout mSlidingTab = helper.getView(R.id.mSlidingTab);
        ViewPager view_pager = helper.getView(R.id.view_pager);
        initViews(mSlidingTab, view_pager);

        initTab(mSlidingTab, view_pager, item);

    }


    private void initViews(SlidingTabLayout mSlidingTabLayout, ViewPager viewPager) {
        //tab点击
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager to the same index and records that index here.
                viewPager.setCurrentItem(position);
                currentPosition = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        //滑动fragment就变化
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes also update the index, so it matches the shown page whichever way the
                // user moved.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    /**
     * Builds the tab titles in a fixed order, id "1" for the introduction and id "2" for the
     * catalog, and maps each id to its fragment. The product id is passed as text, so a product id
     * of 42 creates both fragments with "42", and the catalog fragment also gets "1" as its first
     * argument.
     */
    private void initTab(SlidingTabLayout mSlidingTabLayout, ViewPager viewPager, GoodsDetailModel item) {
        List<String> titles = new ArrayList<>();
        mFragments.clear();
        titles.clear();
        mTitles.clear();
        TabTitleModel tabTitleModel = new TabTitleModel();
        tabTitleModel.setId("1");
        tabTitleModel.setName(mActivity.getString(R.string.introduce));
        mTitles.add(tabTitleModel);
        TabTitleModel tabTitleModel1 = new TabTitleModel();
        tabTitleModel1.setId("2");
        tabTitleModel1.setName(mActivity.getString(R.string.catalog));
        mTitles.add(tabTitleModel1);
        //循环放入标题
        for (int i = 0; i < mTitles.size(); i++) {
            titles.add(mTitles.get(i).getName());
            switch (mTitles.get(i).getId()) {
                //介绍
                case "1":
                    mFragments.add(VideosIntroduceFragment.newInstance("" + item.getProduct_id()));
                    break;
                //点播 课程目录
                case "2":
                    mFragments.add(VideosCatalogFragment.newInstance("1", "" + item.getProduct_id()));

                    break;
            }
        }

        // The adapter is built on the activity's fragment manager, not a child manager, so the
        // fragments of every row are added to one manager.
        adapter = new HsScrollViewPagerAdapter(mActivity.getSupportFragmentManager(), mFragments, titles);

        if (adapter != null) {
            adapter.clear(viewPager);
        }

        // Returns before attaching anything when no fragment was built, so the pager does not get
        // the new adapter.
        if (mFragments.size() < 1) {
            return;
        }
        viewPager.setAdapter(adapter);
        // The tab strip is bound after the adapter is set, and the first page is selected, so each
        // rebuild starts on the introduction tab.
        mSlidingTabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        //每次刷新都默认第一个
        currentPosition = 0;
    }


}
