/*
 * Abstract scrolling list fragment that also acts as a scrollable container and must be able to
 * start and finish a refresh.
 */
package com.bradelin.edu.base.baselist;

import com.bradelin.edu.widget.scollorlayout.ScrollableHelper;

public abstract class BaseScollFragment extends CommListScrollFragment implements ScrollableHelper.ScrollableContainer{
    public abstract void pullToRefresh();
    public abstract void refreshComplete();
}
