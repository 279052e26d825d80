/*
 * Lays out adapter-supplied views as a 3D tag sphere. onChange rebuilds every child and gives each
 * a unit-sphere point in mPoints, at the same index as the child. onLayout projects each point
 * onto the view by dropping z, and uses z for scale, alpha and elevation. A drag past the touch
 * slop is taken from the children in onInterceptTouchEvent, and onTouchEvent turns finger movement
 * into rotate, which turns every point in place and requests a new layout. Taps below the slop
 * reach the children, whose click listeners report the adapter position.
 */
package com.bradelin.edu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 3D 球形标签云：adapter 给出的每个 view 分布在球面上，拖动时球体转动，
 * 离观察者越近的标签越大越清晰。点击标签回调 OnTagClickListener。
 */
public class SoulPlanetsView extends ViewGroup implements PlanetAdapter.OnDataSetChangeListener {

    private PlanetAdapter mAdapter;
    private OnTagClickListener mOnTagClickListener;
    /**
     * Point i belongs to child i as x, y, z on the unit sphere, with z toward the viewer in [-1,
     * 1]; rotate changes the points in place, and onChange discards the rotation.
     */
    private float[][] mPoints = new float[0][];
    /**
     * mLastX/mLastY hold the previous touch for incremental rotation; mDownX/mDownY hold the
     * gesture start for the slop test.
     */
    private float mLastX, mLastY, mDownX, mDownY;
    private final int mTouchSlop;

    public SoulPlanetsView(Context context) {
        this(context, null);
    }

    public SoulPlanetsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Registers this view for data changes and builds the children at once; a null adapter fails
     * at the listener call.
     */
    public void setAdapter(PlanetAdapter adapter) {
        mAdapter = adapter;
        mAdapter.setOnDataSetChangeListener(this);
        onChange();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    @Override
    public void onChange() {
        // Old children, their click listeners and the current rotation are all dropped, and every
        // point is recomputed from scratch.
        removeAllViews();
        int count = mAdapter.getCount();
        mPoints = new float[count][];
        for (int i = 0; i < count; i++) {
            // 斐波那契球面均匀分布
            float y = 1 - 2 * (i + 0.5f) / count;
            // Heights are spaced evenly from near 1 to near -1, and r is the ring radius at that
            // height; e.g. count 4 and i 0 give y = 1 - 1/4 = 0.75 and r ≈ 0.661.
            float r = (float) Math.sqrt(1 - y * y);
            // Steps the longitude by the golden angle, about 2.4 radians, so neighbouring points
            // do not line up in columns.
            double phi = i * Math.PI * (3 - Math.sqrt(5));
            mPoints[i] = new float[]{(float) Math.cos(phi) * r, y, (float) Math.sin(phi) * r};
            final View child = mAdapter.getView(getContext(), i, this);
            // Captured per child so the click reports this adapter position.
            final int position = i;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) mOnTagClickListener.onItemClick(SoulPlanetsView.this, v, position);
                }
            });
            addView(child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with the parent's own specs, and the view takes the size it is
        // offered.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxChild = 0;
        for (int i = 0; i < getChildCount(); i++) {
            maxChild = Math.max(maxChild, Math.max(getChildAt(i).getMeasuredWidth(), getChildAt(i).getMeasuredHeight()));
        }
        int width = r - l, height = b - t;
        // The sphere radius leaves room for the largest child at the edge; e.g. 600x400 with a
        // 100px child gives (400 - 100) / 2 = 150, and a child larger than the short side gives 0,
        // which stacks every child at the centre.
        float radius = Math.max(0, (Math.min(width, height) - maxChild) / 2f);
        for (int i = 0; i < getChildCount() && i < mPoints.length; i++) {
            View child = getChildAt(i);
            float[] p = mPoints[i];
            // z plays no part in position; with radius 150 in a 600x400 view, point (1, 0, 0) is
            // centred at (450, 200).
            int cx = (int) (width / 2f + p[0] * radius), cy = (int) (height / 2f + p[1] * radius);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Right and bottom add the remaining half, so odd sizes keep their exact width: w 101
            // spans cx - 50 to cx + 51.
            child.layout(cx - w / 2, cy - h / 2, cx + w - w / 2, cy + h - h / 2);
            // z of -1, 0 and 1 gives scale 1/3, 2/3 and 1, and alpha 0.3, 0.65 and 1, so the back
            // of the sphere is small and faint.
            float scale = (p[2] + 2) / 3;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(0.3f + 0.7f * (p[2] + 1) / 2);
            // Elevation follows z, so nearer tags draw above farther ones.
            child.setZ(p[2]);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = mLastX = ev.getX();
            mDownY = mLastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Claims the gesture only after the finger moves beyond the slop from the down point,
            // so short taps still reach the child click listeners.
            return Math.hypot(ev.getX() - mDownX, ev.getY() - mDownY) > mTouchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dividing by half the short side means a drag that far turns the sphere one
                // radian; the floor of 1 avoids dividing by zero before layout.
                float radius = Math.max(1, Math.min(getWidth(), getHeight()) / 2f);
                rotate((ev.getX() - mLastX) / radius, (ev.getY() - mLastY) / radius);
                mLastX = ev.getX();
                mLastY = ev.getY();
                // Stops ancestors such as scroll containers from taking the drag mid-gesture.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 绕 Y 轴转 a、绕 X 轴转 b（弧度）
     */
    private void rotate(float a, float b) {
        // Each point is turned about the Y axis by a and then about the X axis by b using the new
        // z, so its length stays 1; e.g. a = π/2 moves (1, 0, 0) to (0, 0, -1).
        float sinA = (float) Math.sin(a), cosA = (float) Math.cos(a);
        float sinB = (float) Math.sin(b), cosB = (float) Math.cos(b);
        for (float[] p : mPoints) {
            float x = p[0] * cosA + p[2] * sinA;
            float z = -p[0] * sinA + p[2] * cosA;
            float y = p[1] * cosB + z * sinB;
            p[2] = -p[1] * sinB + z * cosB;
            p[0] = x;
            p[1] = y;
        }
        // New positions take effect only through onLayout, so a layout pass is requested rather
        // than a redraw.
        requestLayout();
    }

    public interface OnTagClickListener {
        void onItemClick(ViewGroup parent, View view, int position);
    }
}
