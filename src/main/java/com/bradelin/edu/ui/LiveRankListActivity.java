/*
 * Presents a bottom-anchored window with two pages, a ranking list and an online-user list, under
 * a sliding tab bar. onCreateNew sizes the window and loads the grow and shrink animations.
 * initViews then installs the listeners before initTab builds the fragments from intent extras and
 * attaches the pager. The tab listener and the page listener share currentPosition, which names
 * the enlarged title; each must read it before overwriting it.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.HsScrollViewPagerAdapter;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.TabTitleModel;
import com.bradelin.edu.ui.fragment.other.LiveOnlineFragment;
import com.bradelin.edu.ui.fragment.other.LiveRankFragment;
import com.bradelin.edu.utils.ScreenUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.widget.tab.SlidingTabLayout;
import com.bradelin.edu.widget.tab.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class LiveRankListActivity extends BaseActivity {

    @BindView(R.id.mSlidingTab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.tv_head_online)
    TextView tvHeadOnline;
    @BindView(R.id.tv_head_online_num)
    TextView tvHeadOnlineNum;
    @BindView(R.id.ll_head_tip)
    LinearLayout llHeadTip;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private int page = 1;
    private int pageSize = 20;
    private String product_id;
    private String is_anchor;
    private String watchNum;

    private List<Fragment> mFragments = new ArrayList<>();
    private HsScrollViewPagerAdapter adapter;
    private List<TabTitleModel> mTitles = new ArrayList<>();

    /**
     * Index of the page whose title is currently enlarged; it starts at 0 to match the first page
     * shown.
     */
    private int currentPosition = 0;
    private ScaleAnimation animBig;
    private ScaleAnimation animSmall;


    @Override
    public int getContentViewId() {
        return R.layout.activity_live_rank_list;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Touching outside the shortened window finishes the activity.
        setFinishOnTouchOutside(true);
        ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);    // 消除边距

        WindowManager.LayoutParams attributes = window.getAttributes();    // 获取对话框当前的参数值
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The window spans the full width and 70% of the screen height, anchored at the bottom by
        // the gravity above. For a 1920 px screen the height is (int)(0.7 * 1920) = 1344.
        attributes.height = (int) (0.7 * screenHeight);
        window.setAttributes(attributes);

        // These casts require each animation resource to be a single scale animation; any other
        // root would throw ClassCastException.
        animBig = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_icon_big);
        animSmall = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_icon_small);

        // Listeners are installed before initTab sets the adapter and selects page 0.
        initViews();
        initData();
    }

    @Override
    public void getInitData() {

    }

    private void initViews() {
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The old title is shrunk before currentPosition is overwritten. setCurrentItem
                // may also trigger onPageSelected, which repeats the animations, and both paths
                // end with currentPosition equal to position.
                mSlidingTab.getTitleView(currentPosition).startAnimation(animSmall);
                viewPager.setCurrentItem(position);
                mSlidingTab.getTitleView(position).startAnimation(animBig);

                currentPosition = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This covers swipes as well as tab taps, so the title animations follow the pager
                // either way.
                mSlidingTab.getTitleView(currentPosition).startAnimation(animSmall);
                mSlidingTab.getTitleView(position).startAnimation(animBig);
                currentPosition = position;

                // Page 0 shows "TOP10" with the uton_coin string; any other page shows the
                // audience-limit text and the watch count.
                if (position == 0) {
                    llHeadTip.setVisibility(View.VISIBLE);
                    tvHeadOnline.setText("TOP10");
                    tvHeadOnlineNum.setText(R.string.uton_coin);
                }else {
                    llHeadTip.setVisibility(View.VISIBLE);
                    tvHeadOnline.setText(R.string.show_top_100_audienece_at_most);
                    // When watchNum is null or empty, the count view keeps its previous text, for
                    // example the uton_coin label set while page 0 was shown.
                    if (StringUtils.isNotEmpty(watchNum,true)){
                        tvHeadOnlineNum.setText(watchNum);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        initTab();
    }

    private void initTab() {
        // Missing extras come back as null and are passed unchanged to both fragments.
        product_id = getIntent().getStringExtra("product_id");
        watchNum = getIntent().getStringExtra("watchNum");
        is_anchor = getIntent().getStringExtra("is_anchor");
        List<String> tabNames = new ArrayList<>();
        mFragments.clear();
        tabNames.clear();

        TabTitleModel tab = new TabTitleModel();
        tab.setId("1");
        tab.setName(getString(R.string.this_field_list));
        mTitles.add(tab);
        tab = new TabTitleModel();
        tab.setId("2");
        tab.setName(getString(R.string.online_user));
        mTitles.add(tab);

        // Id "1" maps to LiveRankFragment and "2" to LiveOnlineFragment. Titles are added in that
        // order, so page 0 is the ranking list and page 1 the online list, and tabNames stays
        // parallel to mFragments.
        for (int i=0;i<mTitles.size();i++){
            tabNames.add(mTitles.get(i).getName());
            switch (mTitles.get(i).getId()){
                case "1":
                    mFragments.add(LiveRankFragment.newInstance(is_anchor, product_id,watchNum));
                    break;
                case "2":
                    mFragments.add(LiveOnlineFragment.newInstance(is_anchor, product_id,watchNum));
                    break;
            }
        }
        /*给Tab和viewpager赋值*/
        adapter = new HsScrollViewPagerAdapter(getSupportFragmentManager(), mFragments, tabNames);
        if (null != adapter)
            adapter.clear(viewPager);

        // With no fragments, the pager is left without an adapter and no title is animated.
        if (mFragments.size() < 1) return;
        viewPager.setAdapter(adapter);//给tab对应的viewpager设置adapter

        mSlidingTab.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        currentPosition = 0;
        // Enlarges the first title so the initial look matches currentPosition = 0.
        mSlidingTab.getTitleView(currentPosition).startAnimation(animBig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
