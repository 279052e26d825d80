/*
 * Drives gift rows in a LinearLayout. loadGift merges a gift into a visible row with the same gift
 * id and sender, shows a new row if fewer than mMaxCount are visible, and otherwise queues it.
 * Each visible row is a GiftItem that expires SHOW_TIME ms after its last update. On expiry it
 * animates out and drains the queue into the freed slot. All work runs through a main-looper
 * Handler and the layout.
 */
package com.bradelin.live.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.live.gift.widget.CustormAnim;
import com.bradelin.live.gift.widget.GiftModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 礼物条显示控制:最多同时显示 maxCount 条,多出的排队;同一用户连送同一礼物时累加连击数
 */
public class GiftControl {

    private static final long SHOW_TIME = 3000;//最后一次连击后停留时间
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final LinkedList<GiftModel> mQueue = new LinkedList<>();
    /**
     * Rows counted against mMaxCount. A row leaves this list when its timer fires, before its
     * fade-out ends, so the layout can briefly hold more views than the limit.
     */
    private final List<GiftItem> mShowing = new ArrayList<>();
    private LinearLayout mGiftLayout;
    private int mMaxCount = 1;
    private boolean mHideMode;
    private int mDisplayMode;//0 新礼物在下, 1 新礼物在上
    private CustormAnim mCustormAnim = new CustormAnim();

    public GiftControl(Context context) {
        this.mContext = context;
    }

    public GiftControl setGiftLayout(LinearLayout giftLayout, int maxCount) {
        this.mGiftLayout = giftLayout;
        // A count of 0 or below becomes 1.
        this.mMaxCount = Math.max(1, maxCount);
        return this;
    }

    /**
     * @param hideMode true 时没有礼物显示就隐藏礼物区域
     */
    public GiftControl setHideMode(boolean hideMode) {
        this.mHideMode = hideMode;
        updateLayoutVisibility();
        return this;
    }

    public void setCustormAnim(CustormAnim custormAnim) {
        if (custormAnim != null) mCustormAnim = custormAnim;
    }

    public void setDisplayMode(int displayMode) {
        this.mDisplayMode = displayMode;
    }

    public void loadGift(GiftModel gift) {
        if (mGiftLayout == null || gift == null) return;
        for (GiftItem item : mShowing) {
            // Only visible rows are merged. Queued gifts stay separate until they are loaded
            // again, and can merge then.
            if (StringUtils.equals(item.gift.getGiftId(), gift.getGiftId()) && StringUtils.equals(item.gift.getSendUserId(), gift.getSendUserId())) {
                item.combo(gift);
                return;
            }
        }
        if (mShowing.size() < mMaxCount) {
            new GiftItem(gift).show();
        } else {
            mQueue.add(gift);
        }
    }

    public void cleanAll() {
        mQueue.clear();
        mShowing.clear();
        // Dropping all callbacks cancels every pending expiry, so no row drains the queue after
        // the clear.
        mHandler.removeCallbacksAndMessages(null);
        if (mGiftLayout != null) {
            mGiftLayout.removeAllViews();
            updateLayoutVisibility();
        }
    }

    private void updateLayoutVisibility() {
        // Without hide mode, visibility is never changed here.
        if (mGiftLayout != null && mHideMode) {
            mGiftLayout.setVisibility(mShowing.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    private class GiftItem implements Runnable {
        final GiftModel gift;
        final View view;
        final TextView tvNum;
        int num;

        GiftItem(GiftModel gift) {
            this.gift = gift;
            view = LayoutInflater.from(mContext).inflate(R.layout.live_item_gift_show, mGiftLayout, false);
            ((FrescoImageView) view.findViewById(R.id.fiv_gift_user_header)).setImageURI(gift.getSendUserPic());
            ((TextView) view.findViewById(R.id.tv_gift_user_name)).setText(gift.getSendUserName());
            ((TextView) view.findViewById(R.id.tv_gift_name)).setText(gift.getGiftName());
            ((FrescoImageView) view.findViewById(R.id.fiv_gift_pic)).setImageURI(gift.getGiftPic());
            tvNum = (TextView) view.findViewById(R.id.tv_gift_num);
            // A positive hitCombo is taken as the total; otherwise the gift count is the starting
            // number.
            num = gift.getHitCombo() > 0 ? gift.getHitCombo() : gift.getGiftCount();
        }

        void show() {
            mShowing.add(this);
            // Mode 1 inserts at the top; any other value appends at the bottom.
            if (mDisplayMode == 1) mGiftLayout.addView(view, 0);
            else mGiftLayout.addView(view);
            updateLayoutVisibility();
            tvNum.setText("x" + num);
            mCustormAnim.startAnim(view);
            mHandler.postDelayed(this, SHOW_TIME);
        }

        void combo(GiftModel next) {
            // Example: a row at x1 that receives count 1 with hitCombo 0 becomes x2; a later gift
            // with hitCombo 5 sets x5. Each update restarts the SHOW_TIME countdown.
            num = next.getHitCombo() > 0 ? next.getHitCombo() : num + next.getGiftCount();
            tvNum.setText("x" + num);
            mCustormAnim.comboAnim(tvNum);
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, SHOW_TIME);
        }

        //停留时间到:淡出并移除,再显示排队的礼物
        @Override
        public void run() {
            // Removed before the fade so the slot is free for the queue drain below.
            mShowing.remove(this);
            mCustormAnim.endAnim(view).addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mGiftLayout.removeView(view);
                    updateLayoutVisibility();
                }
            });
            while (!mQueue.isEmpty() && mShowing.size() < mMaxCount) loadGift(mQueue.poll());
        }
    }
}
