/*
 * A vertical pager that gates paging once an Activity is set. While the soft keyboard looks open,
 * or scrolling is disabled, it does not intercept touches and consumes its own touches without
 * paging. A down press within 650 raw pixels of the display bottom is never intercepted, so
 * children there still get it. The keyboard check compares the decor view's height with the bottom
 * of the visible window frame.
 */
package com.bradelin.live.widget.viewpager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

public class HnVerticalJudgeScrollViewPager extends VerticalViewPager {

    /**
     * Starts false, so once an Activity is set, paging stays off until setIsCanScroll(true) is
     * called.
     */
    private boolean isMCanScroll = false;
    private float xLast;
    private float yLast;
    DisplayMetrics dm1;
    private float height;
    private float width;
    private HnVerticalScrollListener listener;
    private Activity mActivity;

    public HnVerticalJudgeScrollViewPager(Context context) {
        this(context, null);
    }

    public HnVerticalJudgeScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //true表示消耗此事件，不再向下传递
    //false表示不拦截此事件，将事件传递给子控件
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 只能有软件盘的状态下不能滑动  滑动会隐藏软件盘
        if (mActivity != null) {
            if (isSoftShowing()) {
                // Returning true consumes the touch without calling super, so no page scroll
                // starts.
                return true;
            }
            //没有软件盘的情况
            if (isMCanScroll) {
                return super.onTouchEvent(ev);
            } else {
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    //true表示拦截此事件，不再向下传递
    //false表示不拦截此事件，将事件传递给子控件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //靠近屏幕底部的按下事件不拦截
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取坐标
            xLast = ev.getX();
            yLast = ev.getY();
            dm1 = getResources().getDisplayMetrics();
            height = dm1.heightPixels;
            width = dm1.widthPixels;


            // Raw screen coordinates replace the view-relative ones, because the test below
            // measures against the display height in pixels.
            xLast = ev.getRawX();
            yLast = ev.getRawY();
            // For example, with a height of 1920 and a raw y of 1400, the gap is 520, which is
            // under 650, so the press passes to children.
            if (height - yLast < 650) {
                return false;
            }
        }
        // 只能有软件盘的状态下不能滑动  滑动会隐藏软件盘
        if (mActivity != null) {
            if (isSoftShowing()) {
                return false;
            }

            //没有软件盘的情况
            //表示是否可以滑动
            if (!isMCanScroll) {
                return false;
            }
        }
        // Without an Activity, the flag and keyboard checks are skipped and normal pager
        // interception applies.
        return super.onInterceptTouchEvent(ev);
    }


    public void setIsCanScroll(boolean isCanScroll) {
        isMCanScroll = isCanScroll;
    }

    public void setVerticalScrollListener(HnVerticalScrollListener listener) {
        this.listener = listener;
    }

    //滑动接口，如果不能滑动，就在这里通知下，
    public interface HnVerticalScrollListener {
        void IsCanScroll(boolean canScroll);
    }

    //软键盘依赖Activity，这里我用的set传递
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        if (mActivity == null) return false;
        // For example, with a decor height of 1920 and rect.bottom at 1100, the gap of 820 exceeds
        // 150, so the keyboard is treated as showing.
        int screenHeight = mActivity.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        //可见区域底部与视图高度相差超过150像素时认为软键盘弹出
        return screenHeight - rect.bottom > 150;
    }

}
