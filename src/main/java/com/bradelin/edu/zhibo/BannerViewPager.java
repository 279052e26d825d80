/*
 * A ViewPager whose swiping can be switched off through setScrollable. When locked, both touch
 * handling and touch interception report false, so the pager neither drags nor takes events from
 * its children. An IllegalArgumentException thrown by the superclass in either step is logged, and
 * the event is reported as unhandled.
 */
package com.bradelin.edu.zhibo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BannerViewPager extends ViewPager {

    private boolean scrollable = true;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean onTouchEvent(MotionEvent event) {
        try {
            // While locked, the short-circuit means the superclass is never called, so its drag
            // state is not advanced.
            return this.scrollable && super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return this.scrollable && super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置viewpager能否左右滑动
     *
     * @param scrollable true为可以左右滑动,false为不可以
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

}
