/*
 * SlidingTabLayout subclass that adds nothing beyond the two constructors, so it behaves exactly
 * like SlidingTabLayout.
 */
package com.bradelin.edu.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * 首页等处使用的滑动标签栏，即 SlidingTabLayout
 */
public class CustomSlidingTablayout extends SlidingTabLayout {

    public CustomSlidingTablayout(Context context) {
        super(context);
    }

    public CustomSlidingTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
