/*
 * Each method builds, starts and returns an AnimatorSet, so callers can attach listeners;
 * GiftControl does this on endAnim to remove the row when it ends.
 */
package com.bradelin.live.gift.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 礼物条动画:滑入、连击数字放大、淡出
 */
public class CustormAnim {

    public AnimatorSet startAnim(View giftView) {
        AnimatorSet set = new AnimatorSet();
        // Slides in from half the screen width to the left while fading in, over 300 ms.
        set.playTogether(ObjectAnimator.ofFloat(giftView, "translationX", -giftView.getResources().getDisplayMetrics().widthPixels / 2f, 0f),
                ObjectAnimator.ofFloat(giftView, "alpha", 0f, 1f));
        set.setDuration(300);
        set.start();
        return set;
    }

    public AnimatorSet comboAnim(View numView) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(numView, "scaleX", 1.6f, 1f), ObjectAnimator.ofFloat(numView, "scaleY", 1.6f, 1f));
        set.setDuration(200);
        set.start();
        return set;
    }

    public AnimatorSet endAnim(View giftView) {
        AnimatorSet set = new AnimatorSet();
        // Moves up by the view's own height while fading out; a view with height 0 only fades.
        set.playTogether(ObjectAnimator.ofFloat(giftView, "translationY", 0f, -giftView.getHeight()),
                ObjectAnimator.ofFloat(giftView, "alpha", 1f, 0f));
        set.setDuration(300);
        set.start();
        return set;
    }
}
