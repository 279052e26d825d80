/*
 * Shows the signed-in user's learning summary: a nickname and avatar read from preferences, a
 * horizontal row of read-history items with three totals, and a tab strip over pages of product
 * fragments, one page per history type. onCreateNew sets up the list, its click handling and the
 * profile header. getInitData then starts two independent requests. The read-history result fills
 * the list adapter and the counters. The history-type result fills the shared mTitles and
 * mFragments lists, which MyAdapter reads by position. Tapping a history item opens the video
 * detail screen for that item's product.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.ReadHistoryAdapter;
import com.bradelin.edu.ui.bean.ReadHistoryBean;
import com.bradelin.edu.ui.bean.ReadHistoryTypeBean;
import com.bradelin.edu.ui.fragment.home.MyProductFragment;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.edu.widget.ChildViewPager;
import com.bradelin.edu.widget.CustomSlidingTablayout;

import java.util.ArrayList;

public class StudentLearnCourseActivity extends BaseActivity {
    private ReadHistoryAdapter readHistoryAdapter;
    private RequestClient requestClient;
    /**
     * Parallel lists indexed by pager position: the fragment at index i is shown under the tab
     * title at index i in mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();
    @BindView(R.id.rc_learned)
    RecyclerView rc_learned;
    @BindView(R.id.tv_todayAllMinute)
    TextView tv_todayAllMinute;
    @BindView(R.id.tv_allMinute)
    TextView tv_allMinute;
    @BindView(R.id.iv_icon)
    FrescoImageView iv_icon;
    @BindView(R.id.tv_nickName)
    TextView tv_nickName;
    @BindView(R.id.tv_allHistoryCount)
    TextView tv_allHistoryCount;
    @BindView(R.id.customSlidingTablayout)
    CustomSlidingTablayout customSlidingTablayout;

    @BindView(R.id.viewPager)
    ChildViewPager viewPager;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        requestClient = RequestClient.getInstance();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal orientation makes the history items scroll sideways in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_learned.setLayoutManager(manager);
        readHistoryAdapter = new ReadHistoryAdapter(R.layout.item_recommended);
        // Binding attaches the adapter to rc_learned, so a later replaceData call redraws this
        // list.
        readHistoryAdapter.bindToRecyclerView(rc_learned);
        readHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Appending "" turns the product id into a String, the type stored under the
                // goods_id extra for the detail screen.
                String goods_id = readHistoryAdapter.getData().get(position).getProduct_id() + "";
                startActivity(new Intent(StudentLearnCourseActivity.this, NewVideosDetailActivity.class).putExtra("goods_id", goods_id));
            }
        });

        String nick = PrefUtils.getString("NICKNAME", "");
        String icon = PrefUtils.getString("HEADING", "");
        // The avatar path from preferences is appended to a fixed base address to form the image
        // URI.
        iv_icon.setImageURI("http://api.example/" + icon);
        tv_nickName.setText(nick);
    }

    @Override
    public void getInitData() {
        // The history request shows a progress indicator and the type request does not. Both are
        // started here, and their results arrive in any order.
        getReadHistory(true);
        getHistoryType(false);
    }

    private void getHistoryType(boolean isProgress) {
        if (mTitles != null && mTitles.size() > 0) {
            mTitles.clear();
        }
        requestClient.historyType().subscribe(new ProgressSubscriber<ReadHistoryTypeBean>(this, isProgress) {
            @Override
            public void onNext(ReadHistoryTypeBean readHistoryTypeBean) {
                // The adapter is created before the loop fills the lists. getCount reads
                // mFragments.size() on each call, so the entries added below are counted once the
                // adapter is set on the pager.
                MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
                for (int i = 0; i < readHistoryTypeBean.getInfo().size(); i++) {
                    String id = readHistoryTypeBean.getInfo().get(i).getTrain_type();
                    // Each title is added in the same pass as its fragment, which keeps both lists
                    // aligned at index i.
                    mTitles.add(readHistoryTypeBean.getInfo().get(i).getType_name());
                    mFragments.add(MyProductFragment.newInstance(id));
                }
                viewPager.setAdapter(myAdapter);
                // The tab layout is attached after the pager has its adapter, so it can read the
                // page count and the titles.
                customSlidingTablayout.setViewPager(viewPager);
                // A limit of 1 keeps one page on each side of the current page alive.
                viewPager.setOffscreenPageLimit(1);
            }
        });
    }

    private void getReadHistory(boolean isProgress) {
        requestClient.getReadHistory().subscribe(new ProgressSubscriber<ReadHistoryBean>(this, isProgress) {
            @Override
            public void onNext(ReadHistoryBean readHistoryBean) {
                // replaceData swaps out the whole list, so each response fully replaces the
                // earlier history.
                readHistoryAdapter.replaceData(readHistoryBean.getInfo());
                tv_todayAllMinute.setText(readHistoryBean.getToday_all_minute());
                tv_allHistoryCount.setText(readHistoryBean.getAll_history_count());
                tv_allMinute.setText(readHistoryBean.getAll_days());
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_learn;
    }


    /**
     * Pager adapter over the activity's shared lists. The count comes from mFragments and each
     * title comes from mTitles at the same position, so the two lists must be the same length.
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
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Only the back button is bound here, and it closes the screen.
     */
    @OnClick(R.id.ll_return)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            default:
                break;
        }
    }
}
