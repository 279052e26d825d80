/*
 * Turns vertical drags on a FrameLayout into a pull offset for its content view.
 * dispatchTouchEvent watches every gesture, picks PULL_DOWN or PULL_UP once the finger passes the
 * slop and the handler agrees, then cancels the children's gesture and drives setOffset, which
 * moves content, header and footer together. On release, onRelease either animates back to zero or
 * marks refreshing, parks the indicator and calls the handler; refreshComplete clears the flag and
 * animates home. The content is the first child that is neither header nor footer.
 */
package com.bradelin.edu.widget.ptrclassic;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 下拉刷新 / 上拉加载的容器：内容 view 随手指移动，松手时拉过头部（底部）高度就回调 handler，
 * 刷新结束后调用 refreshComplete() 收回。
 */
public class PtrFrameLayout extends FrameLayout {

    /**
     * Direction of the current gesture; set at most once per gesture and reset on down and after
     * release.
     */
    private static final int NONE = 0, PULL_DOWN = 1, PULL_UP = 2;

    private PtrDefaultHandler mPtrHandler;
    private View mHeaderView, mFooterView;
    /**
     * mKeepHeaderWhenRefresh defaults to true, so the indicator stays visible while refreshing.
     */
    private boolean mDisableWhenHorizontalMove, mKeepHeaderWhenRefresh = true, mEnabledNextPtrAtOnce;
    /**
     * mRefreshing blocks new pulls from release until refreshComplete; mHorizontalMove latches a
     * sideways gesture so no pull starts for the rest of it.
     */
    private boolean mRefreshing, mHorizontalMove;
    /**
     * mOffset is the current translation in pixels: positive pulls the content down to show the
     * header, negative pulls it up to show the footer.
     */
    private int mMode = NONE, mOffset, mTouchSlop;
    private float mDownX, mDownY;
    private ValueAnimator mAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrDefaultHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    public void setKeepHeaderWhenRefresh(boolean keepOrNot) {
        mKeepHeaderWhenRefresh = keepOrNot;
    }

    /**
     * 为 true 时，头部收回的过程中即可开始下一次下拉
     */
    public void setEnabledNextPtrAtOnce(boolean enable) {
        mEnabledNextPtrAtOnce = enable;
    }

    /**
     * Also ends a load-more: whichever side was parked animates back to 0.
     */
    public void refreshComplete() {
        mRefreshing = false;
        animateTo(0);
    }

    protected void setHeaderView(View header) {
        mHeaderView = replace(mHeaderView, header, Gravity.TOP);
    }

    protected void setFooterView(View footer) {
        mFooterView = replace(mFooterView, footer, Gravity.BOTTOM);
    }

    private View replace(View old, View view, int gravity) {
        // The old indicator is removed first, so there is at most one header and one footer; a new
        // one starts invisible until setOffset shows it.
        if (old != null) removeView(old);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity | Gravity.CENTER_HORIZONTAL));
        view.setVisibility(INVISIBLE);
        return view;
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Header and footer may be added before the XML children, so the content is found by
            // exclusion rather than by index.
            if (child != mHeaderView && child != mFooterView) return child;
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContentView();
        // Without a handler or a content view, or while disabled, touches get the default
        // FrameLayout handling.
        if (!isEnabled() || mPtrHandler == null || content == null) return super.dispatchTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mMode = NONE;
                mHorizontalMove = false;
                // 子 view 不处理按下时也要收到后续事件
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
                // A pull can start only once per gesture, when no refresh is running and any
                // return animation allows it.
                if (mMode == NONE && !mHorizontalMove && canStartPull()) {
                    // When enabled, a mostly sideways move past the slop rules out pulling until
                    // the next down.
                    if (mDisableWhenHorizontalMove && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        mHorizontalMove = true;
                    } else if (dy > mTouchSlop && mPtrHandler.checkCanDoRefresh(this, content, mHeaderView)) {
                        mMode = PULL_DOWN;
                    } else if (dy < -mTouchSlop && mPtrHandler instanceof PtrDefaultHandler2
                            && ((PtrDefaultHandler2) mPtrHandler).checkCanDoLoadMore(this, content, mFooterView)) {
                        mMode = PULL_UP;
                    }
                    if (mMode != NONE) {
                        if (mAnimator != null) mAnimator.cancel();
                        // Rebases the start so the formula below yields the present mOffset,
                        // avoiding a jump; e.g. offset 40 left by a cancelled animation and the
                        // finger at 500 give start 420 and (500 - 420) / 2 = 40.
                        mDownY = ev.getY() - mOffset * 2;
                        // 子 view 放弃这次手势
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mMode != NONE) {
                    // Halving gives drag resistance: a 200px finger move pulls 100px.
                    int offset = (int) ((ev.getY() - mDownY) / 2); // 拉动阻力
                    // Clamps at zero so a pull-down cannot turn into a pull-up within one gesture.
                    setOffset(mMode == PULL_DOWN ? Math.max(0, offset) : Math.min(0, offset));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mMode != NONE) {
                    // Release and cancel are consumed here and not passed to the children, which
                    // were already cancelled.
                    onRelease();
                    mMode = NONE;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canStartPull() {
        // With mEnabledNextPtrAtOnce false, a running animation, including the return to zero,
        // blocks a new pull.
        return !mRefreshing && (mEnabledNextPtrAtOnce || mAnimator == null || !mAnimator.isRunning());
    }

    private void onRelease() {
        boolean down = mMode == PULL_DOWN;
        View indicator = down ? mHeaderView : mFooterView;
        // The threshold is the indicator height, or 60dp when there is none or it has no height
        // yet; e.g. with a 90px header, release at 70 bounces back, while release at 120 refreshes
        // and settles at 90.
        int threshold = indicator != null && indicator.getHeight() > 0
                ? indicator.getHeight() : (int) (60 * getResources().getDisplayMetrics().density);
        if (Math.abs(mOffset) < threshold) {
            animateTo(0);
            return;
        }
        mRefreshing = true;
        // With keep-header off the content returns to 0, but mRefreshing stays true until
        // refreshComplete.
        animateTo(mKeepHeaderWhenRefresh ? (down ? threshold : -threshold) : 0);
        // PULL_UP is set only when the handler is a PtrDefaultHandler2, so the cast in the else
        // branch holds.
        if (down) {
            mPtrHandler.onRefreshBegin(this);
        } else {
            ((PtrDefaultHandler2) mPtrHandler).onLoadMoreBegin(this);
        }
    }

    private void animateTo(int target) {
        // Cancelling first means the newest target always wins.
        if (mAnimator != null) mAnimator.cancel();
        if (mOffset == target) return;
        // The offset animates in integer pixels over 200ms, and each frame goes through setOffset.
        mAnimator = ValueAnimator.ofInt(mOffset, target).setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void setOffset(int offset) {
        mOffset = offset;
        View content = getContentView();
        if (content != null) content.setTranslationY(offset);
        if (mHeaderView != null) {
            mHeaderView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            // The header's bottom edge follows the content's top: at offset 0 it sits one height
            // above its top-aligned spot, and at an offset equal to its height it is fully shown.
            mHeaderView.setTranslationY(offset - mHeaderView.getHeight());
        }
        if (mFooterView != null) {
            mFooterView.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
            // The footer mirrors this below the content's bottom edge.
            mFooterView.setTranslationY(offset + mFooterView.getHeight());
        }
    }
}
