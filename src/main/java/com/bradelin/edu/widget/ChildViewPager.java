/*
 * ViewPager that claims the gesture from its parent on touch down. On each move it keeps the
 * gesture only while the horizontal distance from the down point is at least the vertical one.
 */
package com.bradelin.edu.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 嵌在可滑动父控件里的 ViewPager：横向滑动时不让父控件拦截，竖向滑动仍交给父控件
 */
public class ChildViewPager extends ViewPager {

    private float mDownX, mDownY;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownX = ev.getX();
                mDownY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // From the down point, dx=30 and dy=10 keep the parent out, while dx=5 and dy=20
                // let the parent intercept; equal distances count as horizontal.
                getParent().requestDisallowInterceptTouchEvent(Math.abs(ev.getX() - mDownX) >= Math.abs(ev.getY() - mDownY));
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
