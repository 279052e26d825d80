/*
 * Tabbed screen of lists. On start it asks GoodsTabSortsPresenter for tab categories with type
 * "2", channel "1", page 1 and size 20, and the presenter reports back through
 * onGetGoodsTabSortsDataSuccess. A non-empty result replaces mTitles, and initTab builds one
 * LiveCommonListFragment per category, then wires a FragmentPagerAdapter into the view pager and
 * the sliding tab strip. mTitles and mFragments are parallel lists shared by initTab and
 * MyAdapter, so each index must refer to the same category in both.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.TabSortModel;
import com.bradelin.edu.ui.callback.IGoodsTabSortsView;
import com.bradelin.edu.ui.fragment.home.live.LiveCommonListFragment;
import com.bradelin.edu.ui.presenter.GoodsTabSortsPresenter;
import com.bradelin.edu.widget.ChildViewPager;

import java.util.ArrayList;
import java.util.List;

public class DataActivity extends BaseActivity implements IGoodsTabSortsView {

    @BindView(R.id.tv_main_title)
    TextView tv_mainTitle;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ChildViewPager viewPager;

    private GoodsTabSortsPresenter mGoodsTabSortsPresenter;
    private int page = 1;
    private int pageSize = 20;
    private MyAdapter adapter;
    /**
     * channel and type are passed to every tab fragment as well as to the category request.
     */
    public String channel = "1";
    public String type = "2";

    private List<TabSortModel.InfoBean> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_data;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tv_mainTitle.setText(R.string.data);
        mGoodsTabSortsPresenter = new GoodsTabSortsPresenter(this);
        mGoodsTabSortsPresenter.setGoodsTabSortsView(this);

    }

    @Override
    public void getInitData() {
        mGoodsTabSortsPresenter.getGoodsTabSortsListData(type, channel, String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onGetGoodsTabSortsDataSuccess(TabSortModel model) {
        // A null or empty model leaves the current tabs untouched.
        if (model != null && model.getInfo().size() > 0) {
            mTitles.clear();
            mTitles.addAll(model.getInfo());
            initTab();
        }
    }

    @OnClick(R.id.ll_return)
    public void onViewClicked() {
        finish();
    }


    private void initTab() {
        List<String> titles = new ArrayList<>();
        // Both lists are rebuilt from scratch, so a repeated callback does not duplicate pages.
        mFragments.clear();
        titles.clear();
        for (int i = 0; i < mTitles.size(); i++) {
            titles.add(mTitles.get(i).getClass_name());
            mTitles.get(i).getClass_id();
            // Each fragment receives the category id as a string, the activity's channel and type,
            // and an empty last argument.
            mFragments.add(LiveCommonListFragment.newInstance(String.valueOf(mTitles.get(i).getClass_id()), channel, type,""));
        }
        adapter = new MyAdapter(getSupportFragmentManager());
        // With no fragments, the pager and tab strip are left unconnected.
        if (mFragments.size() < 1){
            return;
        }
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }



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
            // The title comes from mTitles at the same position as the fragment taken from
            // mFragments.
            return mTitles.get(position).getClass_name();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


    }
}
