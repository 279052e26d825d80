/*
 * Base handler for PtrFrameLayout that allows a pull-down only when neither the content nor any
 * visible descendant can scroll further up; subclasses supply the refresh action.
 */
package com.bradelin.edu.widget.ptrclassic;

import android.view.View;
import android.view.ViewGroup;

/**
 * 下拉刷新回调：内容已滚到顶部时才允许下拉。
 */
public abstract class PtrDefaultHandler {

    /**
     * frame and header are not consulted; only the content view tree decides.
     */
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !canChildScroll(content, -1);
    }

    public abstract void onRefreshBegin(PtrFrameLayout frame);

    /**
     * view 或其中任一子 view 还能朝 direction（-1 向上，1 向下）滚动
     */
    public static boolean canChildScroll(View view, int direction) {
        // Searches depth first, so a wrapper layout around a list scrolled below its top returns
        // true through the list.
        if (view == null) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && canChildScroll(child, direction)) return true;
            }
        }
        return false;
    }
}
