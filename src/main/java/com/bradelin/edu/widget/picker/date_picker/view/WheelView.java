/*
 * Draws a vertical picker wheel on a Canvas from a WheelGeneralAdapter, showing five rows with the
 * current item in the middle band. mCurrentItem and the pixel offset mScrollOffset together give
 * the drawn position: onTouchEvent adds drag distance to the offset and turns each whole row
 * crossed into a setCurrentItem step, which notifies the change listeners. Scroll listeners hear
 * the start on touch down and the end on lift or cancel, when the offset snaps back to zero. With
 * cyclic set, indexes wrap modulo the item count both when drawing and when stepping.
 */
package com.bradelin.edu.widget.picker.date_picker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bradelin.edu.widget.picker.date_picker.genview.WheelGeneralAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动切换当前项，松手后停在最近的一项；cyclic 时首尾相接。
 */
public class WheelView extends View {

    /**
     * Row height is the view height divided by this, so five rows fill the view.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private WheelGeneralAdapter mAdapter;
    private int mCurrentItem;
    private boolean mCyclic;
    /**
     * Null until setSelectTextColor is called; until then unselected rows use the adapter's text
     * colour.
     */
    private Integer mNormalColor;
    private int mSelectColor = 0xFF333333;
    /**
     * mScrollOffset is drag distance not yet turned into item steps; it stays within half a row
     * except at the ends of a non-cyclic wheel.
     */
    private float mScrollOffset, mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 普通项颜色、选中项颜色、文字大小（sp）
     */
    public void setSelectTextColor(int normalColor, int selectColor, int textSize) {
        mNormalColor = normalColor;
        mSelectColor = selectColor;
        // textSize is taken as sp and scaled by the display's scaledDensity, the same way as the
        // 18sp default.
        mPaint.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setViewAdapter(WheelGeneralAdapter adapter) {
        mAdapter = adapter;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        // With no adapter or no items nothing changes. An out-of-range index wraps only when
        // cyclic, e.g. count 12 and index -1 give 11; otherwise it is ignored.
        int count = getCount();
        if (count == 0) return;
        if (index < 0 || index >= count) {
            if (!mCyclic) return;
            index = (index % count + count) % count;
        }
        // Listeners hear only real changes, once per step, so a drag across three rows fires three
        // callbacks.
        if (index == mCurrentItem) return;
        int old = mCurrentItem;
        mCurrentItem = index;
        for (OnWheelChangedListener listener : mChangingListeners) listener.onChanged(this, old, index);
        invalidate();
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float getItemHeight() {
        // Floors at 1 pixel so row maths still works before the view has a height.
        return Math.max(1f, (float) getHeight() / VISIBLE_ITEMS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) return;
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        // Shifts the baseline so the text's vertical centre sits on the row's y.
        float textOffset = -(mPaint.ascent() + mPaint.descent()) / 2;
        // k runs from -3 to 3, one row more on each side than the five visible, so rows sliding in
        // during a drag are already drawn.
        for (int k = -VISIBLE_ITEMS / 2 - 1; k <= VISIBLE_ITEMS / 2 + 1; k++) {
            int index = mCurrentItem + k;
            if (index < 0 || index >= count) {
                if (!mCyclic) continue;
                index = (index % count + count) % count;
            }
            float y = centerY + k * itemHeight + mScrollOffset;
            // Whichever drawn row has its centre within half a row of the middle gets the selected
            // colour, so the highlight moves with the drag.
            boolean selected = Math.abs(y - centerY) < itemHeight / 2;
            mPaint.setColor(selected ? mSelectColor : (mNormalColor != null ? mNormalColor : mAdapter.getTextColor()));
            CharSequence text = mAdapter.getItemText(index);
            canvas.drawText(text, 0, text.length(), getWidth() / 2f, y + textOffset, mPaint);
        }
        // The two divider lines mark the selection band, one row tall around the centre.
        mPaint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCount() == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Keeps ancestors from intercepting the vertical drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                for (OnWheelScrollListener listener : mScrollingListeners) listener.onScrollingStarted(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                float itemHeight = getItemHeight();
                // 往下拖显示前面的项，往上拖显示后面的项
                while (mScrollOffset > itemHeight / 2 && (mCyclic || mCurrentItem > 0)) {
                    mScrollOffset -= itemHeight;
                    setCurrentItem(mCurrentItem - 1);
                }
                while (mScrollOffset < -itemHeight / 2 && (mCyclic || mCurrentItem < getCount() - 1)) {
                    mScrollOffset += itemHeight;
                    setCurrentItem(mCurrentItem + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // There is no fling or settling animation: lifting the finger drops the partial
                // offset, so the wheel jumps to the current item.
                mScrollOffset = 0;
                invalidate();
                for (OnWheelScrollListener listener : mScrollingListeners) listener.onScrollingFinished(this);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
