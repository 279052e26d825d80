/*
 * Shrinks pages away from the centre. Vertical scale is 1 - 0.2 x |position|, so a neighbour at
 * position ±1 gets 0.8. Horizontal scale drops by 0.05 x offset / pager width, so an offset equal
 * to the pager width gives 0.95.
 */
package com.bradelin.edu.zhibo;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleTransformer implements ViewPager.PageTransformer {

    private static final float SCALE_X = 0.05f;
    private static final float SCALE_Y = 0.8f;
    private ViewPager viewPager;

    public ScaleTransformer() {
    }

    public void transformPage(View view, float position) {
        //每个页面的宽度
        int pageWidth   = view.getMeasuredWidth();
        if (viewPager == null) {
            // The pager is taken from the first transformed page's parent and cached for later
            // calls.
            viewPager = (ViewPager) view.getParent();
        }

        //每个页面的偏移值
        float offset    = view.getLeft() - viewPager.getScrollX()
                + pageWidth / 2 - viewPager.getMeasuredWidth() / 2;

        float y;
        //获取缩放系数
        y = 1  + (position < 0 ? 1 - SCALE_Y : SCALE_Y - 1) * position;
        float x = 1  - Math.abs(offset * SCALE_X / viewPager.getMeasuredWidth());
        // Scales are applied only while x stays positive; otherwise the view keeps its previous
        // scales.
        if (x > 0) {
            view.setScaleX(x);
            view.setScaleY(y);
        }
    }
}
