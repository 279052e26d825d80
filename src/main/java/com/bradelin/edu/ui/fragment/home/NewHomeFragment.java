/*
 * Home screen that shows six child pages under a sliding tab strip, with a rolling marquee of
 * search suggestions above them. initView registers on EventBus, creates the presenter, and fills
 * the parallel title and fragment lists that MyAdapter reads; initData adds the page listener.
 * Each onResume asks the presenter for page 1 of the home data, and the result comes back through
 * onGetHomeDataSuccess to fill the marquee. Selecting page 1 opens the VIP member screen, and
 * onResume then moves back to page 0. EventBus messages of two types jump to page 2.
 */
package com.bradelin.edu.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseImmersiveFragment;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.ui.NewVipMemberActivity;
import com.bradelin.edu.ui.SearchActivity;
import com.bradelin.edu.ui.bean.NewHomePageDataListModel;
import com.bradelin.edu.ui.callback.IQueryHomePageListView;
import com.bradelin.edu.ui.fragment.NewLiveBroadcastFragment;
import com.bradelin.edu.ui.fragment.NewsFragment;
import com.bradelin.edu.ui.presenter.QueryHomePageListPresenter;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.ComplexLAnno;
import com.bradelin.edu.views.MarqueeFactory;
import com.bradelin.edu.views.MarqueeView;
import com.bradelin.edu.views.OnItemClickListener;
import com.bradelin.edu.widget.ChildViewPager;
import com.bradelin.edu.widget.CustomSlidingTablayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页框架
 */
public class NewHomeFragment extends BaseImmersiveFragment implements IQueryHomePageListView {

    @BindView(R.id.mAnoMarquee)
    MarqueeView mAnoMarquee;
    @BindView(R.id.customSlidingTabLayout)
    CustomSlidingTablayout customSlidingTabLayout;

    @BindView(R.id.viewPager)
    ChildViewPager viewPager;
    /**
     * mFragments and mTitles are parallel lists: getCount uses the size of mFragments, but
     * getPageTitle indexes mTitles at the same position, so both lists must stay the same length.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    private QueryHomePageListPresenter mQueryHomePageListPresenter;
    /**
     * Sent as strings on every onResume; neither value is changed here, so each request asks for
     * page 1 with 20 items.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * Last selected page index, written by the listener in initData; onResume reads it.
     */
    private int currentPostion = 0;

    public static NewHomeFragment newInstance() {
        NewHomeFragment fragment = new NewHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_new_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs mQueryHomePageListPresenter, which initView creates and wires to this view.
        mQueryHomePageListPresenter.getHomePageData(String.valueOf(page), String.valueOf(pageSize));

        // Coming back from the VIP screen that was launched by selecting page 1 moves the pager to
        // page 0, so the blank-titled tab is not left selected.
        if (viewPager != null) {
            if (currentPostion == 1) {
                viewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Paired with unregister in onDestroy; onEventBusCallBack receives posts on the main
        // thread.
        EventBus.getDefault().register(this);

        mQueryHomePageListPresenter = new QueryHomePageListPresenter(context);
        mQueryHomePageListPresenter.setIQueryHomePageListView(this);

        // Index 1 has a blank title and a second RecommendFragment; the page listener turns
        // selecting it into a launch of NewVipMemberActivity.
        mTitles.add("推荐");
        mTitles.add("");
        mTitles.add("课程");
        mTitles.add("名家");
        mTitles.add("新闻");
        mTitles.add("直播");

        mFragments.add(RecommendFragment.newInstance());
        mFragments.add(RecommendFragment.newInstance());
        mFragments.add(CourseFragment.newInstance());
        mFragments.add(HumanitiesFragment.newInstance());
        mFragments.add(NewsFragment.newInstance());
        mFragments.add(NewLiveBroadcastFragment.newInstance());
        MyAdapter myAdapter = new MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(myAdapter);
        customSlidingTabLayout.setViewPager(viewPager);
        // Keeps two pages on each side of the current one alive instead of destroying their views.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onFinish() {

    }

    @Override
    protected void initData() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored before the activity starts, so the onResume that runs on return can see
                // that page 1 was selected.
                currentPostion = position;
                if (position == 1) {
                    startActivity(new Intent(context, NewVipMemberActivity.class));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void initImmersionBar() {
        // The white status bar uses dark font so its icons stay visible; fitsSystemWindows keeps
        // content below the bar.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .navigationBarWithKitkatEnable(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.black)
                .init();
    }

    @OnClick(R.id.ll_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(new Intent(context, SearchActivity.class));
                break;
        }
    }

    @Override
    public void onGetHomeDataSuccess(NewHomePageDataListModel model) {
        // The model's own InfoBean objects are shortened in place and then added to newsData. A
        // name of 13 or more characters keeps its first 13 and gains "...", so a 20-character name
        // becomes 16 characters. Names that StringUtils.isNotEmpty rejects are left out.
        final NewHomePageDataListModel.RollSearchBean roll_search = model.getRoll_search();
        // Any exception, for example a missing info list, is printed and the rest of the marquee
        // setup is skipped for this response.
        try {
            MarqueeFactory<View, NewHomePageDataListModel.RollSearchBean.InfoBean> marqueeFactory = new ComplexLAnno(getActivity());
            // Cleared first because every onResume reloads the data; without this the entries
            // would pile up on each return.
            newsData.clear();
            for (int i = 0; i < roll_search.getInfo().size(); i++) {
                if (StringUtils.isNotEmpty(roll_search.getInfo().get(i).getName(), true)) {
                    if (roll_search.getInfo().get(i).getName().length() >= 13) {
                        String newString = roll_search.getInfo().get(i).getName().substring(0, 13) + "...";
                        roll_search.getInfo().get(i).setName(newString);
                        newsData.add(roll_search.getInfo().get(i));
                    } else {
                        newsData.add(roll_search.getInfo().get(i));
                    }
                }
            }
            marqueeFactory.setData(newsData);
            // Every marquee entry opens the search screen, whichever one was tapped.
            mAnoMarquee.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClickListeners(View view, Object entity, int position) {
                    startActivity(new Intent(context, SearchActivity.class));
                }
            });
            mAnoMarquee.setInAndOutAnim(R.anim.in_top, R.anim.out_bottom);
            mAnoMarquee.setMarqueeFactory(marqueeFactory);
            // 5000 ms between flips.
            mAnoMarquee.setFlipInterval(5000);
            mAnoMarquee.startFlipping();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reused across responses; as a field initializer it exists before any callback arrives.
     */
    private List<NewHomePageDataListModel.RollSearchBean.InfoBean> newsData = new ArrayList<>();


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(EventBusBean eventBusBean) {
        // Both message types select page 2, the course tab; any other type is ignored.
        if (eventBusBean != null) {
            switch (eventBusBean.getType()) {
                case "VIEWPAGE_SET_CURRENT":
                    viewPager.setCurrentItem(2);
                    break;
                case "COURSE":
                    viewPager.setCurrentItem(2);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * viewpager滑动
     */
    private class MyAdapter extends FragmentPagerAdapter {


        /**
         * Uses the child fragment manager, so the page fragments belong to this fragment.
         */
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from mFragments alone.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position, and
            // gets back the instance built in initView.
            return mFragments.get(position);
        }
    }


}
