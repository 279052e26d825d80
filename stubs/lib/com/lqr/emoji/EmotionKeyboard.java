// Stand-in for LQREmojiLibrary (com.lqr.emoji.EmotionKeyboard): the emotion button switches between the soft
// keyboard and the EmotionLayout panel; touching the EditText brings the keyboard back.
package com.lqr.emoji;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EmotionKeyboard {

    private final Activity mActivity;
    private final InputMethodManager mInputManager;
    private View mContentView;
    private EditText mEditText;
    private EmotionLayout mEmotionLayout;
    private OnEmotionButtonOnClickListener mListener;

    private EmotionKeyboard(Activity activity) {
        mActivity = activity;
        mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EmotionKeyboard with(Activity activity) {
        return new EmotionKeyboard(activity);
    }

    /**
     * Here the content view is only a fallback target for hiding the keyboard. The library also
     * locks its height while the panel and the keyboard swap.
     */
    public EmotionKeyboard bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public EmotionKeyboard bindToEditText(EditText editText) {
        mEditText = editText;
        mEditText.requestFocus();
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && mEmotionLayout != null && mEmotionLayout.isShown()) {
                    hideEmotionLayout();
                    showSoftInput();
                }
                return false;
            }
        });
        return this;
    }

    public EmotionKeyboard bindToEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && mListener.onEmotionButtonOnClickListener(v)) return;
                if (mEmotionLayout == null) return;
                if (mEmotionLayout.isShown()) {
                    hideEmotionLayout();
                    showSoftInput();
                } else {
                    hideSoftInput();
                    // The panel keeps its own height, while the library sizes it to the last
                    // keyboard height.
                    mEmotionLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        return this;
    }

    public EmotionKeyboard setEmotionLayout(EmotionLayout emotionLayout) {
        mEmotionLayout = emotionLayout;
        mEmotionLayout.setVisibility(View.GONE);
        return this;
    }

    public EmotionKeyboard setOnEmotionButtonOnClickListener(OnEmotionButtonOnClickListener listener) {
        mListener = listener;
        return this;
    }

    private void hideEmotionLayout() {
        mEmotionLayout.setVisibility(View.GONE);
    }

    private void showSoftInput() {
        if (mEditText == null) return;
        mEditText.requestFocus();
        mInputManager.showSoftInput(mEditText, 0);
    }

    private void hideSoftInput() {
        View target = mEditText != null ? mEditText : mContentView;
        if (target == null) target = mActivity.getWindow().getDecorView();
        mInputManager.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    public interface OnEmotionButtonOnClickListener {
        /** 返回 true 表示已处理,不再切换面板 */
        boolean onEmotionButtonOnClickListener(View view);
    }
}
