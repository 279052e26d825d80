/*
 * ScrollView that forwards every scroll-position change to a single Callbacks listener after the
 * normal ScrollView handling.
 */
package com.bradelin.edu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 把滚动位置的变化回调出去的 ScrollView
 */
public class CustomScrollView extends ScrollView {

    private Callbacks mCallbacks;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // l and t are the new horizontal and vertical offsets, and oldl and oldt the previous
        // ones; with no listener set, the change is ignored.
        if (mCallbacks != null) mCallbacks.onScrollChanged(l, t, oldl, oldt);
    }

    public interface Callbacks {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
