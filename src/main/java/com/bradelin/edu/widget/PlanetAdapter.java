/*
 * An abstract data source for a planet-style view. Subclasses supply the count, a view, an item
 * and a popularity for each index, and react to theme-color changes. notifyDataSetChanged forwards
 * to the one registered listener and does nothing when none is set.
 */
package com.bradelin.edu.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class PlanetAdapter {

    private OnDataSetChangeListener onDataSetChangeListener;

    public abstract int getCount();

    public abstract View getView(Context context, int index, ViewGroup viewGroup);

    public abstract Object getItem(int index);

    public abstract int getPopularity(int index);

    public abstract void onThemeColorChanged(View view, int themeColor);


    /**
     * 刷新数据
     */
    public final void notifyDataSetChanged() {
        if (onDataSetChangeListener == null) {
            return;
        }
        onDataSetChangeListener.onChange();
    }

    public interface OnDataSetChangeListener {
        void onChange();
    }

    /**
     * Only one listener is held, so setting a new one replaces the previous one, and passing null
     * unregisters it.
     */
    public void setOnDataSetChangeListener(OnDataSetChangeListener onDataSetChangeListener) {
        this.onDataSetChangeListener = onDataSetChangeListener;
    }


}
