/*
 * Holds the current page's scroll container; isTop is true when there is no container, no
 * scrollable view, or the view cannot scroll further up.
 */
package com.bradelin.edu.widget.scollorlayout;

import android.view.View;

/**
 * 记录当前页中可滚动的 view，ScrollableLayout 据此判断内容是否已滚到顶部
 */
public class ScrollableHelper {

    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer;
    }

    public boolean isTop() {
        View view = mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
