package com.bradelin.edu.widget;

import com.bradelin.edu.widget.scollorlayout.ScrollableHelper;

/**
 * 与 ScrollableHelper 相同，HeaderScrollHelper.ScrollableContainer 即 ScrollableHelper.ScrollableContainer
 */
public class HeaderScrollHelper extends ScrollableHelper {
}
