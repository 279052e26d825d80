/*
 * Shows the gift catalogue as pages in a ViewPager with a circle indicator, one page per inner
 * list of mGiftListData, each page a 4-column grid RecyclerView driven by its own HnGiftAdapter.
 * Two broadcast receivers, registered on the host activity once the view exists, change which gift
 * is marked across the pages. "com.bradelin.edu.send.gift" moves the continuous-send mark.
 * "com.bradelin.edu.gift.change" clears both kinds of mark and then sets the send mark. The pager
 * adapter keeps a weak handle on the container it fills and walks its child pages to push these
 * changes into each HnGiftAdapter. EventBus and both receivers are registered in onViewCreated and
 * released in onDestroy.
 */
package com.bradelin.live.ui.gift;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradelin.edu.Manifest;
import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseFragment;
import com.bradelin.edu.ui.bean.GiftListModel;
import com.bradelin.edu.views.CirclePageIndicator;
import com.bradelin.live.model.event.HnLiveEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Gift data comes in through a constructor argument rather than through fragment arguments. If the
 * framework re-creates this fragment with the no-argument constructor, mGiftListData starts empty
 * and isLive is true, so the pager shows no pages.
 */
@SuppressLint("ValidFragment")
public class HnGiftPagerFragment extends BaseFragment {
    private ViewPager mViewPager;
    private GiftViewPagerAdapter mPagerAdapter;
    private CirclePageIndicator mIndicator;

    /**
     * Passed unchanged to every HnGiftAdapter that instantiateItem builds.
     */
    private boolean isLive = true;
    /**
     * 全部礼物列表
     */
    private List<List<GiftListModel.InfoBean>> mGiftListData = new ArrayList<>();
    private List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Stays null until doRegisterReceiver2 runs. A non-null value marks a live registration, which
     * onDestroy must undo.
     */
    private ChatMessageReceiver2 chatMessageReceiver2;
    /**
     * Stays null until doRegisterReceiver runs. onViewCreated checks it so the receiver is not
     * registered a second time, and onDestroy checks it before unregistering.
     */
    private ChatMessageReceiver chatMessageReceiver;

    public HnGiftPagerFragment() {
    }

    @SuppressLint("ValidFragment")
    public HnGiftPagerFragment(List<List<GiftListModel.InfoBean>> data, boolean isLive) {
        // A null list keeps the empty default and also skips the isLive assignment, so isLive
        // stays true even when false was passed.
        if (data != null) {
            this.mGiftListData = data;
            this.isLive = isLive;
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_gift_pager;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mViewPager = (ViewPager) view.findViewById(R.id.mViewPager);
        mIndicator = (CirclePageIndicator) view.findViewById(R.id.mIndicator);
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mPagerAdapter = new GiftViewPagerAdapter();
        mViewPager.setAdapter(mPagerAdapter);
        // onViewCreated can run again for the same instance when its view is rebuilt. The receiver
        // fields persist until onDestroy, so these null checks keep each receiver registered only
        // once.
        if (null == chatMessageReceiver) {
            doRegisterReceiver();
        }
        if (null == chatMessageReceiver2) {
            doRegisterReceiver2();
        }
        // The indicator is attached only after the pager has its adapter. The notify call then
        // refreshes its dots from the current page count.
        mIndicator.setViewPager(mViewPager);
        mIndicator.notifyDataSetChanged();

    }


    /**
     * Each page is a bare RecyclerView rather than a fragment, and that view is itself the key
     * object returned to ViewPager.
     */
    class GiftViewPagerAdapter extends PagerAdapter {
        /**
         * Overwritten on every instantiateItem call. ViewPager passes itself as the container, so
         * this always points at the pager, and the weak reference keeps the adapter from holding
         * the pager alive.
         */
        private WeakReference<ViewGroup> containerRef;

        @Override
        public int getCount() {
            // One page per inner list. For example, three lists of gifts give three pages, and a
            // null list gives zero.
            return (mGiftListData != null) ? mGiftListData.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the very view it added.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            containerRef = new WeakReference<>(container);
            // The layout is inflated with no parent. ViewPager supplies its own layout params when
            // addView is called.
            RecyclerView mRecyclerView = (RecyclerView) LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_gift_list, null);
            // Four gifts per row. A page list of 10 gifts lays out as rows of 4, 4 and 2.
            mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(new HnGiftAdapter(container.getContext(), mGiftListData.get(position), isLive));
            container.addView(mRecyclerView);
            return mRecyclerView;
        }

        /**
         * 重置赠送礼物的选择状态
         */
        public void resetSend() {
            // Only pages currently attached as children are reached. A page that destroyItem
            // removed gets a brand-new HnGiftAdapter, built from the data, when it is instantiated
            // again. Each child is cast to RecyclerView with an HnGiftAdapter, matching what
            // instantiateItem adds.
            if (null != containerRef && null != containerRef.get()) {
                if (containerRef.get().getChildCount() > 0) {
                    for (int i = 0; i < containerRef.get().getChildCount(); i++) {
                        RecyclerView recyclerView = (RecyclerView) containerRef.get().getChildAt(i);
                        HnGiftAdapter adapter = (HnGiftAdapter) recyclerView.getAdapter();
                        adapter.resetSend();
                    }
                }
            }
        }

        /**
         * 重置连发状态
         */
        public void resetContinue() {
            // Walks the attached pages the same way as resetSend and clears continuous-send marks
            // on each.
            if (null != containerRef && null != containerRef.get()) {
                if (containerRef.get().getChildCount() > 0) {
                    for (int i = 0; i < containerRef.get().getChildCount(); i++) {
                        RecyclerView recyclerView = (RecyclerView) containerRef.get().getChildAt(i);
                        HnGiftAdapter adapter = (HnGiftAdapter) recyclerView.getAdapter();
                        adapter.resetContinue();
                    }
                }
            }
        }

        /**
         * 更新选中后的赠送礼物状态
         */
        public void updateSelectedSend(String giftId) {
            // Each attached page is given the gift id. Every HnGiftAdapter receives it, whichever
            // page actually holds that gift.
            if (null != containerRef && null != containerRef.get()) {
                if (containerRef.get().getChildCount() > 0) {
                    for (int i = 0; i < containerRef.get().getChildCount(); i++) {
                        RecyclerView recyclerView = (RecyclerView) containerRef.get().getChildAt(i);
                        HnGiftAdapter adapter = (HnGiftAdapter) recyclerView.getAdapter();
                        adapter.updateSelectedSend(giftId);
                    }
                }
            }
        }

        /**
         * 更新选中后的连发礼物状态
         */
        public void updateSelectedContinue(String giftId) {
            // Same page walk, passing the gift id to each adapter's continuous-send update.
            if (null != containerRef && null != containerRef.get()) {
                if (containerRef.get().getChildCount() > 0) {
                    for (int i = 0; i < containerRef.get().getChildCount(); i++) {
                        RecyclerView recyclerView = (RecyclerView) containerRef.get().getChildAt(i);
                        HnGiftAdapter adapter = (HnGiftAdapter) recyclerView.getAdapter();
                        adapter.updateSelectedContinue(giftId);
                    }
                }
            }
        }
    }

    /**
     * Receives HnLiveEvent posts while registered, that is, from onViewCreated until onDestroy. A
     * null event returns at once.
     */
    @Subscribe
    public void onEventBusCallBack(HnLiveEvent event) {
        if (null == event) {
            return;
        }
        if ("LIVE_SNED_GIFR".equals(event.getType())) {

        }
    }

    /**
     * 广播接收器
     */
    private class ChatMessageReceiver extends BroadcastReceiver {

        /**
         * Handles "com.bradelin.edu.send.gift". Clearing the continuous-send marks first leaves only
         * the received gift marked. Intents without extras or without "gift_data" are ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                GiftListModel.InfoBean info = bundle.getParcelable("gift_data");
                if (info != null) {
                    mPagerAdapter.resetContinue();
                    mPagerAdapter.updateSelectedContinue(info.getGift_id());
                }
            }
        }
    }

    /**
     * 广播接收器2
     */
    private class ChatMessageReceiver2 extends BroadcastReceiver {

        /**
         * Handles "com.bradelin.edu.gift.change". If gift A was marked and the broadcast carries
         * gift B, both reset calls clear A's send and continuous marks on every attached page,
         * leaving only B marked for sending. Intents without extras or without "gift_data" change
         * nothing.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                GiftListModel.InfoBean info = bundle.getParcelable("gift_data");
                if (info != null) {
                    // The resets must come before the update. Otherwise a previously selected gift
                    // would keep its mark next to the new one.
                    mPagerAdapter.resetSend();
                    mPagerAdapter.resetContinue();
                    mPagerAdapter.updateSelectedSend(info.getGift_id());
                }
            }
        }

    }

    /**
     * Both receivers were registered on mActivity, so they are unregistered from that same
     * context.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != chatMessageReceiver) {
            mActivity.unregisterReceiver(chatMessageReceiver);
        }
        if (chatMessageReceiver2 != null) {
            mActivity.unregisterReceiver(chatMessageReceiver2);
        }
    }

    /**
     * 注册了广播接收器
     */
    private void doRegisterReceiver() {
        // Passing LIVE_MESSAGE as the broadcast permission accepts only senders holding that
        // permission. A null scheduler delivers onReceive on the main thread, which the adapter
        // updates need because they touch views.
        chatMessageReceiver = new ChatMessageReceiver();
        IntentFilter filter = new IntentFilter("com.bradelin.edu.send.gift");
        mActivity.registerReceiver(chatMessageReceiver, filter, Manifest.permission.LIVE_MESSAGE, null);

    }

    /**
     * Registered the same way as doRegisterReceiver, but for the gift-change action handled by
     * ChatMessageReceiver2.
     */
    private void doRegisterReceiver2() {
        chatMessageReceiver2 = new ChatMessageReceiver2();
        IntentFilter filter = new IntentFilter("com.bradelin.edu.gift.change");
        mActivity.registerReceiver(chatMessageReceiver2, filter, Manifest.permission.LIVE_MESSAGE, null);
    }
}
