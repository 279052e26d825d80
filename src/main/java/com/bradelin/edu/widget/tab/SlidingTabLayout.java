/*
 * Adds getTitleView to the library tab layout: it returns the tab-th child of the layout's first
 * child, cast to TextView. An out-of-range index gives null from getChildAt.
 */
package com.bradelin.edu.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 即 com.flyco.tablayout.SlidingTabLayout，另可取得某个标签的标题 view（用于缩放动画）
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getTitleView(int tab) {
        return (TextView) ((ViewGroup) getChildAt(0)).getChildAt(tab);
    }
}
