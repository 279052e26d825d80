/*
 * Abstract factory holding a data list and a parallel list of views, one built per entry by
 * generateMarqueeItemView. Index i of getMarqueeViews belongs to index i of getData, and
 * MarqueeView relies on this.
 */
package com.bradelin.edu.views;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one marquee item view per data entry for MarqueeView.
 */
public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private List<E> mDatas = new ArrayList<>();
    private final List<T> mViews = new ArrayList<>();

    public MarqueeFactory(Context context) {
        this.mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        // A null list becomes empty. The given list itself is kept, not copied, and every call
        // rebuilds all views.
        this.mDatas = datas == null ? new ArrayList<E>() : datas;
        mViews.clear();
        for (E data : mDatas) {
            mViews.add(generateMarqueeItemView(data));
        }
    }

    public List<E> getData() {
        return mDatas;
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }
}
