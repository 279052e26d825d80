// Stand-in for LQREmojiLibrary (com.lqr.emoji.EmotionLayout): a panel of emoji that inserts the tapped one into
// the attached EditText, with a delete key and optional add/setting buttons.
package com.lqr.emoji;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EmotionLayout extends LinearLayout {

    /**
     * A fixed single page of Unicode emoji, where the library shows paged image emoji and sticker
     * tabs.
     */
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE18", "\uD83D\uDE2D", "\uD83D\uDE21",
            "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83C\uDF39", "\u2764\uFE0F", "\uD83C\uDF89", "\uD83D\uDE4F"};
    private static final int COLUMNS = 7;

    private EditText mEditText;
    private final TextView mAddButton;
    private final TextView mSettingButton;

    public EmotionLayout(Context context) {
        this(context, null);
    }

    public EmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout line = null;
        for (int i = 0; i <= EMOJI.length; i++) {
            if (i % COLUMNS == 0) {
                line = new LinearLayout(context);
                addView(line);
            }
            final boolean delete = i == EMOJI.length;
            final String text = delete ? "\u232B" : EMOJI[i];
            line.addView(key(text, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delete) deleteBefore();
                    else insert(text);
                }
            }), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        LinearLayout bar = new LinearLayout(context);
        mAddButton = key("+", null);
        mSettingButton = key("\u2699", null);
        bar.addView(mAddButton);
        bar.addView(mSettingButton);
        addView(bar);
    }

    private TextView key(String text, OnClickListener click) {
        TextView key = new TextView(getContext());
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        key.setPadding(padding, padding, padding, padding);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(22);
        key.setText(text);
        if (click != null) key.setOnClickListener(click);
        return key;
    }

    public void attachEditText(EditText editText) {
        mEditText = editText;
    }

    public void setEmotionAddVisiable(boolean visible) {
        mAddButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEmotionSettingVisiable(boolean visible) {
        mSettingButton.setVisibility(visible ? VISIBLE : GONE);
    }

    private void insert(String emoji) {
        if (mEditText == null) return;
        Editable text = mEditText.getText();
        int start = Math.max(mEditText.getSelectionStart(), 0);
        int end = Math.max(mEditText.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), emoji);
    }

    private void deleteBefore() {
        if (mEditText == null) return;
        mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }
}
