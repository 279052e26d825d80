/*
 * Supplies a spinning ProgressBar as both header and footer of the pull container at construction.
 */
package com.bradelin.edu.widget.ptrclassic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 带默认头部、底部（转圈进度条）的 PtrFrameLayout
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHeaderView(createIndicator());
        setFooterView(createIndicator());
    }

    private ProgressBar createIndicator() {
        ProgressBar bar = new ProgressBar(getContext());
        // Adds 10dp of vertical padding, e.g. 30px at density 3, which also raises the indicator
        // height used as the release threshold.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        bar.setPadding(0, padding, 0, padding);
        return bar;
    }
}
