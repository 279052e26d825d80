package com.bradelin.edu.widget.tab.listener;

/**
 * 与 com.flyco.tablayout.listener.OnTabSelectListener 相同，可直接传给 SlidingTabLayout
 */
public interface OnTabSelectListener extends com.flyco.tablayout.listener.OnTabSelectListener {
}
