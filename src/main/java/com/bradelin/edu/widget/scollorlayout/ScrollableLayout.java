/*
 * Collapsible-header vertical LinearLayout. It measures itself mMaxY taller than its parent
 * allows. It consumes vertical drags to scroll its own content up to mMaxY before children can
 * scroll, and scrolls back down only while mHelper.isTop() returns true. dispatchTouchEvent
 * decides for each move event who gets the drag. scrollTo clamps every offset to 0..mMaxY and
 * reports it to the listener. A drag this view used ends the children's gesture with a cancel.
 */
package com.bradelin.edu.widget.scollorlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 头部可折叠的布局：上滑时先把整体滚上去 maxScroll，再交给当前页滚动；
 * 下滑时当前页回到顶部后整体再滚回来。
 */
public class ScrollableLayout extends LinearLayout {

    private final ScrollableHelper mHelper = new ScrollableHelper();
    private OnScrollListener mOnScrollListener;
    private int mMaxY;
    private float mLastY;
    private boolean mDragged;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    /**
     * Equal values return early. Otherwise, re-running scrollTo with the current offset clamps it
     * into the new range (scrollY 300 with a new max of 200 becomes 200) and notifies the
     * listener. requestLayout is needed because onMeasure adds mMaxY to the height.
     */
    public void setMaxScroll(int maxY) {
        if (mMaxY == maxY) return;
        mMaxY = maxY;
        scrollTo(0, getScrollY());
        requestLayout();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 多出 maxScroll 的高度，滚上去后内容正好铺满
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + mMaxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = y;
            mDragged = false;
            // DOWN is always passed to children and always reported as handled, so this view keeps
            // receiving the MOVE events of the gesture.
            super.dispatchTouchEvent(ev);
            return true;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // dy is positive when the finger moves up. mLastY is updated on every move, consumed
            // or not, so each dy is relative to the previous event.
            int dy = (int) (mLastY - y);
            mLastY = y;
            // Example with mMaxY 200: at scrollY 150 an upward dy of 80 is consumed and scrollTo
            // clamps 230 to 200; the next upward move goes to children because scrollY is no
            // longer below mMaxY. Consumed moves never reach children.
            if ((dy > 0 && getScrollY() < mMaxY) || (dy < 0 && getScrollY() > 0 && mHelper.isTop())) {
                scrollBy(0, dy);
                mDragged = true;
                return true;
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mDragged) {
            // 本次手势已用于整体滚动，抬起时以取消事件结束子 View 的触摸
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            boolean handled = super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return handled;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Also reached through scrollBy. The listener is called on every call, even when the clamped
     * value equals the current offset.
     */
    @Override
    public void scrollTo(int x, int y) {
        y = Math.max(0, Math.min(y, mMaxY));
        super.scrollTo(x, y);
        if (mOnScrollListener != null) mOnScrollListener.onScroll(y, mMaxY);
    }

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }
}
