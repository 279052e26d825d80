/*
 * Adds load-more: a pull-up is allowed only when no visible part of the content can scroll further
 * down.
 */
package com.bradelin.edu.widget.ptrclassic;

import android.view.View;

/**
 * 下拉刷新 + 上拉加载更多：内容已滚到底部时才允许上拉。
 */
public abstract class PtrDefaultHandler2 extends PtrDefaultHandler {

    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return !canChildScroll(content, 1);
    }

    public abstract void onLoadMoreBegin(PtrFrameLayout frame);
}
