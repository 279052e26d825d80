/*
 * Paired callbacks for the start and end of a touch on the wheel.
 */
package com.bradelin.edu.widget.picker.date_picker.view;

/**
 * 滚轮开始 / 结束滚动
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
