/*
 * Draws three white dots in a row whose sizes follow a repeating ValueAnimator, so the largest dot
 * sweeps from left to right. startAnimator and stopAnimator drive the animator, each update stores
 * its value in mFraction and redraws, and onDraw turns that value into a radius per dot.
 */
package com.bradelin.live.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载动画：三个圆点依次放大缩小
 */
public class HnLoadingAnimView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mFraction;

    public HnLoadingAnimView(Context context) {
        this(context, null);
    }

    public HnLoadingAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFFFFFFF);
    }

    public void startAnimator() {
        if (getAnimatorStatue()) return;
        // The value runs from 0 to 3 over 900 ms, one unit per dot, and restarts endlessly.
        mAnimator = ValueAnimator.ofFloat(0f, 3f).setDuration(900);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void stopAnimator() {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = null;
        invalidate();
    }

    /**
     * 动画是否在运行
     */
    public boolean getAnimatorStatue() {
        return mAnimator != null && mAnimator.isStarted();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 8dp high and five times that wide; at density 2 that is 16 by 80 pixels, unless
        // the parent's spec limits it.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * 5, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator when the view leaves the window so it no longer redraws a
        // detached view.
        stopAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / 3f;
        // Each dot gets a third of the width and a radius of at most half that third or half the
        // height; on 80 by 16 pixels the radius is 8.
        float maxRadius = Math.min(step, getHeight()) / 2f;
        for (int i = 0; i < 3; i++) {
            // 当前轮到的点最大
            float distance = Math.abs(mFraction - i - 0.5f);
            // While running, scale drops 0.4 per unit of distance with a floor of 0.4: at
            // mFraction 0.5 the dots get 1, 0.6 and 0.4; when stopped all three get 0.6.
            float scale = getAnimatorStatue() ? Math.max(0.4f, 1f - Math.min(distance, 1.5f) * 0.4f) : 0.6f;
            canvas.drawCircle(step * i + step / 2, getHeight() / 2f, maxRadius * scale, mPaint);
        }
    }
}
