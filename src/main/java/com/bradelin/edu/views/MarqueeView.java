/*
 * ViewFlipper whose children come from a MarqueeFactory. setMarqueeFactory replaces all children
 * with the factory's views and wires a click handler on each; the ViewFlipper itself does the
 * flipping.
 */
package com.bradelin.edu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

/**
 * 跑马灯: shows the factory's item views one after another (startFlipping), each change animated
 * with the given in/out animations. A tap reports the item's view, data and position.
 */
public class MarqueeView extends ViewFlipper {
    private OnItemClickListener<View, Object> mOnItemClickListener;

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInAndOutAnim(int inAnimResId, int outAnimResId) {
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
    }

    public void setMarqueeFactory(MarqueeFactory<? extends View, ?> factory) {
        // Flipping is stopped and the old views are removed before the new set is added, so
        // callers must call startFlipping again afterwards.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < factory.getMarqueeViews().size(); i++) {
            final View view = factory.getMarqueeViews().get(i);
            // Data is looked up by the same index as the view, relying on the factory keeping both
            // lists aligned.
            final Object data = factory.getData().get(i);
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set before or after the
                    // factory.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClickListeners(view, data, position);
                    }
                }
            });
            addView(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<View, Object> listener) {
        this.mOnItemClickListener = listener;
    }
}
