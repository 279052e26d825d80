/*
 * Builds the learning tab of the home screen: a pager of four product lists, plus a card that
 * reopens the user's last studied item. initView fills mTitles and mFragments in matching order,
 * and MyAdapter serves them to the pager by position. Each onResume requests the read history; the
 * callback shows today's minutes and stores the first entry's type and product id in type and
 * productId. onViewClicked reads those two fields when the card is tapped and picks a detail
 * screen from the type code; the other taps open list screens or close the host activity.
 */
package com.bradelin.edu.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigman.wmzx.customcardview.library.CardView;
import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.AudioDetailActivity;
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.LivesDetailActivity;
import com.bradelin.edu.ui.MyCollectListActivity;
import com.bradelin.edu.ui.MyFollowsListAcitivity;
import com.bradelin.edu.ui.MyQuestionActivity;
import com.bradelin.edu.ui.NewVideosDetailActivity;
import com.bradelin.edu.ui.bean.ReadHistoryBean;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.edu.widget.ChildViewPager;
import com.bradelin.edu.widget.CustomSlidingTablayout;

import java.util.ArrayList;

public class HomeLearnFragment extends BaseFragment {


    @BindView(R.id.tv_todayAllMinute)
    TextView tv_todayAllMinute;
    @BindView(R.id.customSlidingTablayout)
    CustomSlidingTablayout customSlidingTablayout;
    @BindView(R.id.viewPager)
    ChildViewPager viewPager;
    @BindView(R.id.iv_icon)
    FrescoImageView iv_icon;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.view_red_point)
    View view_red_point;

    @BindView(R.id.tv_number)
    TextView tv_number;

    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;

    @BindView(R.id.lastStudy)
    CardView lastStudy;

    @BindView(R.id.lin_lastStudy)
    LinearLayout lin_lastStudy;

    /**
     * Tab labels; index i must describe mFragments.get(i), because the adapter looks both up by
     * the same position.
     */
    private String[] mTitles ;
    /**
     * Filled in initView and never cleared here; MyAdapter hands out these exact instances.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    //1视频2电子书3直播4音频
    private String type = "1";
    /**
     * Empty until a history response with at least one entry arrives, and sent as "goods_id" when
     * the last-study card is tapped.
     */
    private String productId = "";

    @Override
    public int getContentViewId() {
        return R.layout.fragment_learn;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Order here is live, video, audio, books; the switch below must follow the same order so
        // each label sits over the list of its own type.
        mTitles = new String[]{getString(R.string.live), getString(R.string.video), getString(R.string.audio), getString(R.string.books)};

        MyAdapter mAdapter = new MyAdapter(getChildFragmentManager());
        // Maps tab index to type code using the codes noted above: 0 to "3" (live), 1 to "1"
        // (video), 2 to "4" (audio), 3 to "2" (books).
        for (int i = 0; i < mTitles.length; i++) {
            switch (i) {
                case 0:
                    mFragments.add(MyProductFragment.newInstance("3"));
                    break;
                case 1:
                    mFragments.add(MyProductFragment.newInstance("1"));

                    break;
                case 2:
                    mFragments.add(MyProductFragment.newInstance("4"));

                    break;
                case 3:
                    mFragments.add(MyProductFragment.newInstance("2"));

                    break;
            }
        }

        // The adapter must be on the pager before the tab layout attaches, so the tab layout can
        // read page count and titles.
        viewPager.setAdapter(mAdapter);
        customSlidingTablayout.setViewPager(viewPager);

        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so minutes and the last-study target stay current;
        // false is passed as isShow.
        getReadHistory(false);
    }

    /**
     * Results arrive asynchronously in onNext; type and productId change only when that callback
     * runs.
     */
    private void getReadHistory(boolean isShow) {
        ProgressSubscriber<ReadHistoryBean> s = new ProgressSubscriber<ReadHistoryBean>(getActivity(), isShow) {
            @Override
            public void onNext(ReadHistoryBean data) {
                // Set even when the entry list is missing, so the minute count updates on its own.
                tv_todayAllMinute.setText(data.getToday_all_minute());
                // The newest entry is the last study that the card opens.
                if (data.getInfo() != null && data.getInfo().size() > 0) {
                    // When info is null or empty, type and productId keep their earlier values,
                    // which start as "1" and "".
                    type = data.getInfo().get(0).getType();
                    productId = data.getInfo().get(0).getProduct_id();
                }
            }
        };
        RequestClient.getInstance().getReadHistory().subscribe(s);
    }

    /**
     * One handler for five views; the binding class attaches a listener to each id listed here.
     */
    @OnClick({R.id.tv_collect, R.id.iv_follows, R.id.rel_message, R.id.lastStudy,R.id.ll_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_collect:
                JugeAndOpenActivity(MyCollectListActivity.class);
                break;
            // Picks the screen from the stored type; for example type "3" with productId "12"
            // starts LivesDetailActivity with goods_id "12". A type outside "1" to "4" opens
            // nothing.
            case R.id.lastStudy:

                //1视频2电子书3直播4音频
                switch (type) {
                    case "1":
                        mActivity.startActivity(new Intent(mActivity, NewVideosDetailActivity.class)
                                .putExtra("goods_id", productId));
                        break;
                    case "2":
                        mActivity.startActivity(new Intent(mActivity, BooksDetailActivity.class)
                                .putExtra("goods_id", productId));
                        break;
                    case "3":
                        mActivity.startActivity(new Intent(mActivity, LivesDetailActivity.class)
                                .putExtra("goods_id", productId));
                        break;
                    case "4":
                        mActivity.startActivity(new Intent(mActivity, AudioDetailActivity.class)
                                .putExtra("goods_id", productId));
                        break;
                }

                break;
            case R.id.iv_follows:
                JugeAndOpenActivity(MyFollowsListAcitivity.class);
                break;
            case R.id.ll_return:
                // Closes the whole host activity, not just this fragment.
                mActivity.finish();
                break;
            case R.id.rel_message:
                JugeAndOpenActivity(MyQuestionActivity.class);
                break;

        }
    }

    /**
     * Serves the prebuilt fragments; getItem returns the stored instance rather than creating one,
     * and getCount follows the list size.
     */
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
            // Valid only while mTitles is at least as long as mFragments; both hold four entries
            // after initView.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
