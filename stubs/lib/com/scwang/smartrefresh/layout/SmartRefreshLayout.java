// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): hosts its content and
// calls the refresh listener on a pull down at the top, the load-more listener on a pull up at the end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull gestures are read in dispatchTouchEvent and only shift the child views by half the finger
 * distance, capped at twice the 60 dp trigger distance. The library shows a refresh header and
 * footer while pulling; this stub draws none and animates nothing. A release at least 60 dp of
 * finger travel past the touch-down point calls the listener.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownX, mDownY;
    /** 1 下拉, -1 上拉, 0 未判定, 2 交给子视图 */
    private int mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshing = false;
            }
        }, delayed);
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(0);
    }

    public SmartRefreshLayout finishLoadmore(int delayed) {
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoading = false;
            }
        }, delayed);
        return this;
    }

    /** 结束加载并标记没有更多数据,之后不再回调加载更多,直到 resetNoMoreData */
    public SmartRefreshLayout finishLoadmoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        return this;
    }

    public SmartRefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        return this;
    }

    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        mNoMoreData = finished;
        return this;
    }

    private boolean canPullDown() {
        return mEnableRefresh && !mRefreshing && mRefreshListener != null && !canScroll(this, -1);
    }

    private boolean canPullUp() {
        return mEnableLoadmore && !mLoading && !mNoMoreData && mLoadmoreListener != null && !canScroll(this, 1);
    }

    /** 任一可见的子孙视图还能朝该方向滚动 */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = 0;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 0 && Math.max(Math.abs(dx), Math.abs(dy)) > mTouchSlop) {
                    if (Math.abs(dx) >= Math.abs(dy)) mDragging = 2;
                    else if (dy > 0 && canPullDown()) mDragging = 1;
                    else if (dy < 0 && canPullUp()) mDragging = -1;
                    else mDragging = 2;
                    if (mDragging != 2) {
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragging == 1 || mDragging == -1) {
                    moveContent(dy * mDragging > 0 ? dy / 2 : 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging == 1 || mDragging == -1) {
                    int dragging = mDragging;
                    mDragging = 0;
                    moveContent(0);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dy * dragging >= mTriggerDistance) {
                        if (dragging > 0) {
                            mRefreshing = true;
                            mRefreshListener.onRefresh(this);
                        } else {
                            mLoading = true;
                            mLoadmoreListener.onLoadmore(this);
                        }
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void moveContent(float offset) {
        float max = mTriggerDistance * 2;
        offset = Math.max(-max, Math.min(max, offset));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }
}
