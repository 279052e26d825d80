/*
 * ScrollView subclass with the two standard constructors; it adds no behaviour of its own.
 */
package com.bradelin.edu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView of the VIP page.
 */
public class DistanceScrollView extends ScrollView {

    public DistanceScrollView(Context context) {
        super(context);
    }

    public DistanceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
