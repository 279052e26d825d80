/*
 * Custom View that draws one rounded bar per value in mDatas, scaled so the largest value fills
 * the height. Bars before the played fraction take their colours from mColors. mCurrent, from 0 to
 * 100, is shared by setCurrent and the touch handling: a touch maps its x to a percentage, stores
 * it and reports it to OnSeekChangeListener.
 */
package com.bradelin.edu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 频谱样式的进度条：每根柱子的高度取自 datas，颜色取自 colors；
 * 进度（0-100）之前的柱子用各自颜色，之后的用灰色。可拖动改变进度。
 */
public class MusicSpectrumBar extends View {

    private static final int MAX = 100;
    private static final int COLOR_UNPLAYED = 0xFFDDDDDD;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int[] mDatas = new int[0];
    private String[] mColors = new String[0];
    private int mCurrent;
    private OnSeekChangeListener mListener;

    public MusicSpectrumBar(Context context) {
        super(context);
    }

    public MusicSpectrumBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDatas(int[] datas, String[] colors) {
        mDatas = datas == null ? new int[0] : datas;
        mColors = colors == null ? new String[0] : colors;
        invalidate();
    }

    public void setCurrent(int current) {
        mCurrent = Math.max(0, Math.min(MAX, current));
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mDatas.length;
        if (count == 0) return;
        // Starting at 1 avoids dividing by zero when every value is 0.
        int max = 1;
        for (int d : mDatas) max = Math.max(max, d);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each bar occupies the middle half of its slot, leaving a quarter slot of gap on either
        // side, with corners rounded by a quarter slot.
        float slot = width / count;
        float bottom = getPaddingTop() + height;
        // 20 bars at mCurrent 50 give played = round(20*50/100) = 10, so bars 0 to 9 use their
        // colours.
        int played = Math.round(count * mCurrent / (float) MAX);
        for (int i = 0; i < count; i++) {
            // Bars past the end of mColors stay grey even when played.
            mPaint.setColor(i < played && i < mColors.length ? Color.parseColor(mColors[i]) : COLOR_UNPLAYED);
            float left = getPaddingLeft() + slot * i + slot / 4;
            mRect.set(left, bottom - height * mDatas[i] / max, left + slot / 2, bottom);
            canvas.drawRoundRect(mRect, slot / 4, slot / 4, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // A touch 50px past the left padding on a 200px-wide track gives round(50*100/200) = 25;
        // setCurrent clamps touches outside the track to 0 or 100.
        int progress = width <= 0 ? 0 : Math.round((event.getX() - getPaddingLeft()) * MAX / width);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from scrolling away with the drag; the down event then falls
                // through to report progress like a move.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) mListener.onStartTrackingTouch();
                // fall through
            case MotionEvent.ACTION_MOVE:
                setCurrent(progress);
                if (mListener != null) mListener.onProgressChanged(mCurrent, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setCurrent(progress);
                if (mListener != null) mListener.onStopTrackingTouch(mCurrent);
                return true;
        }
        // Other actions, such as extra pointers, get the default View handling.
        return super.onTouchEvent(event);
    }

    public interface OnSeekChangeListener {
        void onProgressChanged(int progress, boolean fromUser);

        void onStartTrackingTouch();

        void onStopTrackingTouch(int progress);
    }
}
