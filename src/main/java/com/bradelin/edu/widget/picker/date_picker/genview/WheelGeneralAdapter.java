/*
 * Holds the items for one WheelView and hands text and colour lookups to a GenWheelText.
 */
package com.bradelin.edu.widget.picker.date_picker.genview;

import android.app.Activity;

/**
 * 滚轮数据：一组任意对象，文字由 GenWheelText 生成
 */
public class WheelGeneralAdapter {

    private final GenWheelText mGenWheelText;
    private Object[] mData = new Object[0];

    public WheelGeneralAdapter(Activity activity, GenWheelText genWheelText) {
        mGenWheelText = genWheelText;
    }

    public void setData(Object[] data) {
        // Null becomes an empty array, so the item count is 0 and the wheel draws nothing.
        mData = data == null ? new Object[0] : data;
    }

    public int getItemsCount() {
        return mData.length;
    }

    public CharSequence getItemText(int index) {
        // index must lie in 0 to count - 1; WheelView wraps or skips other indexes first.
        return mGenWheelText.genText(mData[index]);
    }

    public int getTextColor() {
        return mGenWheelText.getTextColor();
    }
}
