/*
 * Reports the wheel along with its previous and new item indexes.
 */
package com.bradelin.edu.widget.picker.date_picker.view;

/**
 * 滚轮当前项改变
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
