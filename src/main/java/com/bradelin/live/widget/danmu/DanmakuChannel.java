/*
 * Plays one message at a time as a single-line text sliding across the channel; mRunning is set
 * when play starts and cleared when the animation ends, after which the linked
 * DanmakuActionManager is asked for the next message.
 */
package com.bradelin.live.widget.danmu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradelin.live.model.bean.HnReceiveSocketBean;

/**
 * 一条弹幕通道：每次播放一条，从右向左飘过，播放完通知 DanmakuActionManager 取下一条
 */
public class DanmakuChannel extends FrameLayout {

    private DanmakuActionManager mDanAction;
    private boolean mRunning;

    public DanmakuChannel(Context context) {
        super(context);
    }

    public DanmakuChannel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDanAction(DanmakuActionManager danAction) {
        mDanAction = danAction;
    }

    public boolean isRunning() {
        return mRunning;
    }

    public void play(HnReceiveSocketBean bean) {
        // Marked busy first so the manager will not hand this channel a second message while this
        // one runs.
        mRunning = true;
        final TextView textView = new TextView(getContext());
        textView.setSingleLine();
        textView.setTextColor(0xFFFFFFFF);
        textView.setShadowLayer(2, 1, 1, 0xFF000000);
        textView.setText(bean.getUser_name() + "：" + bean.getMessage());
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        // Measured by hand because the text is not laid out yet, and its width sets where the
        // slide ends.
        textView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // Before the channel is laid out its width is 0, so the screen width serves as the start
        // position.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // Slides from the right edge until the text has fully passed x=0; with width 1080 and a
        // 300-pixel text it moves from 1080 to -300 in 8 seconds.
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_X, width, -textView.getMeasuredWidth());
        animator.setDuration(8000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is removed and the flag cleared before asking for more, so looperDan
                // sees this channel as idle.
                removeView(textView);
                mRunning = false;
                if (mDanAction != null) mDanAction.looperDan();
            }
        });
        animator.start();
    }
}
