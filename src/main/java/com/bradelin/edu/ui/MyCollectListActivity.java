/*
 * Shows the user's collected items as four swipeable pages under a sliding tab strip, with a back
 * control in the header. initTab builds one tab model and one CollectVideoFragment per tab, and
 * MyAdapter then serves both lists to the pager by index, so mTitles and mFragments must stay the
 * same length and in the same order. The header text is set in onCreateNew, while the pager is
 * wired in getInitData. The back control only finishes the activity.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.TabTitleModel;
import com.bradelin.edu.ui.fragment.collect.CollectVideoFragment;
import com.bradelin.edu.widget.ChildViewPager;
import com.bradelin.edu.widget.CustomSlidingTablayout;

import java.util.ArrayList;
import java.util.List;

public class MyCollectListActivity extends BaseActivity {

    /**
     * Pages in tab order; MyAdapter hands out these same instances, so each fragment is created
     * once here and reused by the pager.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab models parallel to mFragments: entry i holds the title of page i.
     */
    private List<TabTitleModel> mTitles = new ArrayList<>();

    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.customSlidingTablayout)
    CustomSlidingTablayout customSlidingTablayout;
    @BindView(R.id.viewPager)
    ChildViewPager viewPager;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        tvMainTitle.setText(R.string.my_collect);

    }

    @Override
    public void getInitData() {
        initTab();
    }

    private void initTab() {
        //tab数据
        List<String> titles = new ArrayList<>();
        TabTitleModel tabTitleModel1 = new TabTitleModel();
        tabTitleModel1.setId("1");
        tabTitleModel1.setName(getString(R.string.video));
        mTitles.add(tabTitleModel1);
        TabTitleModel tabTitleModel2 = new TabTitleModel();
        tabTitleModel2.setId("2");
        tabTitleModel2.setName(getString(R.string.books));
        mTitles.add(tabTitleModel2);
        TabTitleModel tabTitleModel3 = new TabTitleModel();
        tabTitleModel3.setId("3");
        tabTitleModel3.setName(getString(R.string.live));
        mTitles.add(tabTitleModel3);
        TabTitleModel tabTitleModel4 = new TabTitleModel();
        tabTitleModel4.setId("4");
        tabTitleModel4.setName(getString(R.string.audio));
        mTitles.add(tabTitleModel4);

        for (int i = 0; i < mTitles.size(); i++) {
            titles.add(mTitles.get(i).getName());
            // Each id maps to a fragment whose argument is that same id. All four ids set above
            // match a case, so both lists end with four entries. An id with no case would add a
            // title without a page, and later titles would then sit over the wrong pages.
            switch (mTitles.get(i).getId()) {
                case "1":
                    mFragments.add(CollectVideoFragment.newInstance("1"));
                    break;

                case "2":
                    mFragments.add(CollectVideoFragment.newInstance("2"));
                    break;

                case "3":
                    mFragments.add(CollectVideoFragment.newInstance("3"));
                    break;

                case "4":
                    mFragments.add(CollectVideoFragment.newInstance("4"));
                    break;

                default:
                    break;
            }
        }


        // The pager gets its adapter before the tab strip is given the pager, so the strip
        // receives a pager that already holds all four pages.
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myAdapter);
        customSlidingTablayout.setViewPager(viewPager);
        viewPager.setOffscreenPageLimit(2);

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_collect_list;
    }


    /**
     * Bound to the back control by the binding class, which calls this without passing the clicked
     * view.
     */
    @OnClick(R.id.ll_return)
    public void onViewClicked() {
        finish();
    }


    /**
     * Reads the activity's lists each time it is asked rather than keeping its own copies, so its
     * count and titles follow whatever initTab stored.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from the fragments; getPageTitle relies on mTitles having at least
            // as many entries.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
