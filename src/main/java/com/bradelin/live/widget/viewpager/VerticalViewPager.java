/*
 * Lays ViewPager pages out top to bottom: the constructor installs a wrapping PageTransformer, and
 * the two touch overrides hand ViewPager events whose axes are exchanged and rescaled to the
 * view's size. Overscroll glow is turned off.
 */
package com.bradelin.live.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 上下翻页的 ViewPager：触摸坐标 x、y 互换交给 ViewPager 处理，页面再用变换摆成竖排。
 * 调用方设置的 PageTransformer 在竖排变换之后执行。
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A null transformer still installs the vertical wrapper, so pages stack vertically before
        // any caller sets its own.
        setPageTransformer(true, null);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, final PageTransformer transformer, int pageLayerType) {
        super.setPageTransformer(reverseDrawingOrder, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setTranslationX(page.getWidth() * -position);
                // For the next page, at position 1, an X shift of -width cancels ViewPager's
                // sideways placement and a Y shift of +height puts it just below.
                page.setTranslationY(page.getHeight() * position);
                if (transformer != null) transformer.transformPage(page, position);
            }
        }, pageLayerType);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth(), height = getHeight();
        // Coordinates are swapped and scaled to the other axis; on 1080 by 1920, a touch at (100,
        // 1920) becomes (1080, about 178). A view without size leaves the event as is.
        if (width > 0 && height > 0) ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping again undoes the first swap, so the event keeps its real coordinates when it
        // goes on to the children.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
