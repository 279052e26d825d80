/*
 * Fetches the category titles from the server and builds a tabbed pager from them. initView gets
 * the shared RequestClient and calls getType, and getType's response handler passes the list to
 * initTab. initTab adds a page only for titles it recognises: 人文 becomes a
 * ClassificationHumanFragment and 资料 becomes a ClassificationSourceFragment, each given that
 * entry's option. The tab strip and the pager are linked, so tapping a tab moves the pager. Both
 * tab taps and page swipes keep currentPosition in step with the page shown.
 */
package com.bradelin.edu.ui.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.Unbinder;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.HsScrollViewPagerAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.GoodsTypeClassModel;
import com.bradelin.edu.ui.bean.TabSortModel;
import com.bradelin.edu.widget.CustomSlidingTablayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 版本2的分类页
 * Use the {@link ClassificationVerison2Fragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ClassificationVerison2Fragment extends BaseFragment {

    /**
     * Bundle keys shared by newInstance, which writes the two values, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.mSlidingTab)
    CustomSlidingTablayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    Unbinder unbinder;
    private String mParam1;
    private String mParam2;

    /**
     * Set in initView just before getType runs, because getType issues its request through it.
     */
    private RequestClient mRequestClient;

    /**
     * Child pages in tab order, so page i here matches title i in the list given to the adapter.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<TabSortModel.InfoBean> mTitles = new ArrayList<>();
    private HsScrollViewPagerAdapter adapter;
    /**
     * Index of the page on screen: reset to 0 whenever the tabs are rebuilt, then updated by tab
     * taps and page changes.
     */
    private int currentPosition = 0;
    /**
     * Copy of the last non-empty category list from the server, cleared and refilled on each such
     * response.
     */
    private List<GoodsTypeClassModel.InfoBean> infoBeanList = new ArrayList<>();

    public ClassificationVerison2Fragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ClassificationVerison2Fragment.
     */
    public static ClassificationVerison2Fragment newInstance(String param1, String param2) {
        // Values go through the arguments Bundle so that onCreate can read them even when the
        // framework recreates the fragment with the empty constructor.
        ClassificationVerison2Fragment fragment = new ClassificationVerison2Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the constructor instead of
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_classification_verison2;
    }

    @Override
    public void initView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        mRequestClient = RequestClient.getInstance();
        getType(false);
    }

    @Override
    protected void initData() {
        // Tab taps drive the pager. Reselecting the current tab does nothing.
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                currentPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    /**
     * Rebuilds the pages from scratch. For example, entries titled 人文, 视频 and 资料 give two tabs: 人文
     * at position 0 and 资料 at position 1.
     */
    private void initTab(List<GoodsTypeClassModel.InfoBean> infoBeanList) {
        List<String> titleList = new ArrayList<>();
        // The field list is cleared so that pages from an earlier response are not kept next to
        // the new ones.
        mFragments.clear();
        titleList.clear();
        // Only entries titled 人文 or 资料 add a title and a page; any other
        // title adds neither.
        for (int i = 0; i < infoBeanList.size(); i++) {
            switch (infoBeanList.get(i).getTitle()) {
                case "人文":
                    titleList.add(infoBeanList.get(i).getTitle());
                    mFragments.add(ClassificationHumanFragment.newInstance(infoBeanList.get(i).getOption()));
                    break;
                case "资料":
                    titleList.add(infoBeanList.get(i).getTitle());
                    mFragments.add(ClassificationSourceFragment.newInstance(infoBeanList.get(i).getOption()));
                    break;
                default:
                    break;
            }
        }

        adapter = new HsScrollViewPagerAdapter(getChildFragmentManager(), mFragments, titleList);
        if (adapter != null) {
            adapter.clear(viewPager);
        }
        // With no recognised title, this returns before the adapter is attached, so the pager
        // keeps what it showed before.
        if (mFragments.size() < 1) {
            return;
        }
        // The adapter is set before the tab strip is linked, so the strip has pages to build its
        // tabs from.
        viewPager.setAdapter(adapter);
        mSlidingTab.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        currentPosition = 0;
        // The pager opens on the first page, and swipes then update currentPosition. The other two
        // callbacks do nothing.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 获取商品类型
     */
    private void getType(final boolean showProgress) {
        // An empty response leaves the current tabs unchanged. A non-empty one replaces the cached
        // list and rebuilds the tabs. onError only defers to the base subscriber.
        mRequestClient.getTypeClassTitle()
                .subscribe(new ProgressSubscriber<GoodsTypeClassModel>(getActivity(), showProgress) {
                    @Override
                    public void onNext(GoodsTypeClassModel goodsTypeClassModel) {
                        if (goodsTypeClassModel.getInfo().size() > 0) {
                            if (infoBeanList.size() > 0) {
                                infoBeanList.clear();
                            }
                            infoBeanList.addAll(goodsTypeClassModel.getInfo());
                            // Only index 0 is flagged as selected. For example, three entries
                            // become true, false, false.
                            for (int i = 0; i < infoBeanList.size(); i++) {
                                if (i == 0) {
                                    infoBeanList.get(i).setSelect(true);
                                } else {
                                    infoBeanList.get(i).setSelect(false);
                                }
                            }
                            initTab(infoBeanList);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                });
    }
}
