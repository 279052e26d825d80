/*
 * Recycler view holder that wraps one inflated item view and caches its child views by id, so
 * repeated lookups while binding skip findViewById; the text setters build on that cache.
 */
package com.bradelin.edu.base.baselist;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder{
    protected View mConvertView;
    protected final SparseArray<View> mViews;
    public BaseViewHolder(View itemView) {
        super(itemView);
        mViews  = new SparseArray<>();
        this.mConvertView = itemView;
    }

    /**
     * The first call for an id searches the item view and stores the result, and later calls
     * return the cached view; a missing id stores null, so that id is searched again each time.
     */
    public <T extends View> T getView(@IdRes int viewId){
        View view = mViews.get(viewId);
        if(view == null){
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId,view);
        }
        return (T)view;
    }
    //设置TextView的值
    public void setTextViewText(int viewId,CharSequence text){
        View view = getView(viewId);
        // A missing view (null) also fails this check, so it surfaces as ClassCastException rather
        // than NullPointerException.
        if(!(view instanceof TextView)){
            throw new ClassCastException("类型转换异常");
        }
        ((TextView)view).setText(text);
    }
    public void setTextViewText(int viewId,int resId){
        View view = getView(viewId);
        if(!(view instanceof TextView)){
            throw new ClassCastException("类型转换异常");
        }
        ((TextView)view).setText(resId);
    }

    public View getmConvertView() {
        return mConvertView;
    }
}
