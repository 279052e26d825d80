/*
 * Holder for adapter views that reuse a convertView: getViewHolder either inflates a new row and
 * stores the holder in the view's tag, or returns the holder already tagged on a recycled row.
 * getViews caches child lookups per id.
 */
package com.bradelin.edu.base.baselist;

import android.support.annotation.IdRes;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class HnViewHolder {

    private View convertView;
    private SparseArray<View> mSparseArray;

    private HnViewHolder(int layoutId, LayoutInflater inflater, ViewGroup group) {
        mSparseArray = new SparseArray<>();
        convertView = inflater.inflate(layoutId, group, false);
        // The tag is how getViewHolder finds this holder again when the row is recycled.
        convertView.setTag(this);
    }

    public static HnViewHolder getViewHolder(View convertView, int layoutId, LayoutInflater inflater, ViewGroup group) {
        if (convertView == null) {
            return new HnViewHolder(layoutId,inflater,group);
        } else {
            // Assumes the recycled view came from this class; any other tag type makes this cast
            // throw ClassCastException.
            return (HnViewHolder) convertView.getTag();
        }
    }

    //通过键获取View的值
    public View getViews(@IdRes int id) {

        // A null result is cached as null, so that id is searched again on the next call.
        View view = mSparseArray.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            mSparseArray.put(id,view);
        }
        return view;
    }

    //设置TextView的值
    public void setTextViewText(int viewId, String text) {
        View views = getViews(viewId);
        if (!(views instanceof TextView)) {
            throw new ClassCastException("类型转换异常");
        }
        ((TextView) views).setText(text);
    }

    public void setTextViewText(int viewId,CharSequence text){
        View views = getViews(viewId);
        if (!(views instanceof TextView)) {
            throw new ClassCastException("类型转换异常");
        }
        ((TextView) views).setText(text);
    }

    public View getConvertView(){
        return convertView;
    }
}
