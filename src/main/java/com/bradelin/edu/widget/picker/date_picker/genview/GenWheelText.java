/*
 * Turns wheel items into text with String.valueOf, showing null as empty, and holds a fixed colour
 * for unselected rows.
 */
package com.bradelin.edu.widget.picker.date_picker.genview;

/**
 * 生成滚轮项的文字，并给出默认文字颜色
 */
public class GenWheelText {

    private final int mTextColor;

    public GenWheelText(int textColor) {
        mTextColor = textColor;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public CharSequence genText(Object item) {
        return item == null ? "" : String.valueOf(item);
    }
}
