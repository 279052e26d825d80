/*
 * Shows live-stream search results for a keyword passed in the intent, as a tabbed pager.
 * onCreateNew reads the keyword, the search type and a result count from the extras and fills the
 * header. getInitData then builds the tabs, one title and one SearchLiveFragment for each tab, and
 * attaches them to the pager and the sliding tab strip.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.adapter.HsScrollViewPagerAdapter;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.fragment.search.SearchLiveFragment;
import com.bradelin.edu.widget.CustomSlidingTablayout;

import java.util.ArrayList;
import java.util.List;

public class SearchLivesListActivity extends BaseActivity {

    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.mSlidingTab)
    CustomSlidingTablayout customSlidingTablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_search_result_num)
    TextView tvSearchResultNum;
    @BindView(R.id.tv_search_result_type)
    TextView tvSearchResultType;
    private String strKeyword;
    private String strNum;
    /**
     * Used only when the intent has no extras. With extras it is replaced by the "searchType"
     * value, which is null if that key is absent.
     */
    private String searchType = "3";
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    @Override
    public int getContentViewId() {
        return R.layout.activity_search_lives_list;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        tvMainTitle.setText(R.string.search_result);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            strKeyword = extras.getString("keyword");
            searchType = extras.getString("searchType");
            strNum     = extras.getString("strNum");
        }
        // Shown exactly as passed in; without extras strNum stays null.
        tvSearchResultNum.setText(strNum);
        tvSearchResultType.setText(R.string.relative_live);


    }

    @Override
    public void getInitData() {
        initTab();
    }

    /**
     * mTitles and mFragments are fields, so each call appends to them; after one call there is one
     * title and one fragment.
     */
    private void initTab() {
        List<String> tabsTitle = new ArrayList<>();
        mTitles.add(getString(R.string.living));
        // The loop runs once per title and pairs each title with a fragment built from the same
        // keyword and type.
        for (int i = 0; i < mTitles.size(); i++) {
            tabsTitle.add(mTitles.get(i));
            mFragments.add(SearchLiveFragment.newInstance(strKeyword, searchType, "3"));
        }
        HsScrollViewPagerAdapter pagerAdapter = new HsScrollViewPagerAdapter(getSupportFragmentManager(), mFragments, tabsTitle);
        // The adapter is built before this check but is attached only when at least one fragment
        // exists.
        if(mFragments.size()<1){
            return;
        }
        viewPager.setAdapter(pagerAdapter);
        customSlidingTablayout.setViewPager(viewPager);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);


    }

    @OnClick(R.id.ll_return)
    public void onViewClicked() {
        finish();
    }
}
