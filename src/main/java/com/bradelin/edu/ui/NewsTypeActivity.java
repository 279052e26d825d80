/*
 * Shows news categories as swipeable tabs. getInitData asks a NewsPresenter for the category list,
 * and the presenter reports back through the IQueryNewsView callbacks. onGetNewsTypeSuccess then
 * builds one NewsTypeFragment per category and links the tab strip to the ViewPager.
 * currentPosition is shared by the page-change and tab-select listeners, so the previously
 * selected title can shrink while the new one grows. The scale animations are loaded in
 * onCreateNew and must exist before initTab runs.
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
import com.bradelin.edu.ui.bean.NewsBean;
import com.bradelin.edu.ui.bean.NewsDetailsBean;
import com.bradelin.edu.ui.bean.NewsTypeModel;
import com.bradelin.edu.ui.callback.IQueryNewsView;
import com.bradelin.edu.ui.fragment.NewsTypeFragment;
import com.bradelin.edu.ui.presenter.NewsPresenter;
import com.bradelin.edu.widget.tab.SlidingTabLayout;
import com.bradelin.edu.widget.tab.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class NewsTypeActivity extends BaseActivity implements IQueryNewsView {


    @BindView(R.id.mSlidingTab)
    SlidingTabLayout     mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager            viewPager;
    @BindView(R.id.tv_home_title)
    View                 tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout         llReturn;
    @BindView(R.id.tv_main_title)
    TextView             tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView             tvRightMore;
    @BindView(R.id.ll_right_image)
    LinearLayout         llRightImage;
    private NewsPresenter newsPresenter;
    /**
     * One fragment per category, in the same order as the tab titles built in initTab.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private ScaleAnimation animBig;
    private ScaleAnimation animSmall;
    /**
     * Index of the tab whose title was last given the enlarging animation.
     */
    private int            currentPosition = 0;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Turns off the base activity's title bar; the screen's own title text is set next.
        setShowTitleBar(false);
        tvMainTitle.setText(R.string.uton_news);
        // The casts require both anim resources to be scale animations; animBig is played on the
        // newly selected title and animSmall on the one being left.
        animBig = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_icon_big);
        animSmall = (ScaleAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_icon_small);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_news_type;
    }

    @Override
    public void getInitData() {
        // The presenter gets this activity twice: once as its constructor argument and once as the
        // query view that receives results.
        newsPresenter = new NewsPresenter(this);
        newsPresenter.setQueryNewsView(this);
        newsPresenter.onGetNewsTypeListData();
    }


    @OnClick({R.id.ll_return, R.id.ll_right_image}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_right_image:
                break;
            default:
                break;
        }
    }


    @Override
    public void onGetNewsTypeFail(Object model) {

    }

    /**
     * Builds titles and fragments in one pass so index i in each list refers to the same category;
     * for example, three categories give three tabs and three fragments, each keyed by its
     * category id as a string.
     */
    private void initTab(List<NewsTypeModel> modelList) {
        //添加Tab文字
        List<String> list = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i++) {
            list.add(modelList.get(i).getName());
            mFragments.add(NewsTypeFragment.newInstance(String.valueOf(modelList.get(i).getCategory_id())));
        }
        HsScrollViewPagerAdapter adapterpager =
            new HsScrollViewPagerAdapter(getSupportFragmentManager(), mFragments, list);
        // With an empty category list nothing is attached, so the pager and tabs get no adapter
        // and getTitleView(0) is never reached.
        if (mFragments.size() < 1) {
            return;
        }
        viewPager.setAdapter(adapterpager);
        mSlidingTab.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        currentPosition = 0;
        // The first title starts enlarged to match page 0 being shown.
        mSlidingTab.getTitleView(currentPosition).startAnimation(animBig);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // On a swipe, shrink the old title, enlarge title i, then record i so the next
                // change knows which title to shrink.
                mSlidingTab.getTitleView(currentPosition).startAnimation(animSmall);
                mSlidingTab.getTitleView(i).startAnimation(animBig);
                currentPosition = i;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // On a tab tap, shrink the previous title, move the pager to the tapped page, enlarge its
        // title and record the new position.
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
    public void onGetNewsListSuccess(NewsBean model) {

    }

    @Override
    public void onGetNewsListFail(Object model) {

    }

    @Override
    public void onGetNewsDetailSuccess(NewsDetailsBean model) {

    }

    @Override
    public void onGetNewsDetailFail(Object model) {

    }

    @Override
    public void onGetNewsTypeSuccess(List<NewsTypeModel> model) {
        // A null list is ignored; initTab can still be reached with an empty list.
        if (model != null) {
            initTab(model);
        }
    }
}
