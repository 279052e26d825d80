/*
 * An EditText that shows a delete icon at its right edge while it holds text, and clears the text
 * when a touch is released over that icon. Every constructor runs init, which installs a
 * TextWatcher and a focus listener. Both call updateCleanable to add or remove the icon, and text
 * changes also notify an optional TextWatcherCallBack.
 */
package com.bradelin.edu.zhibo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.bradelin.edu.R;

@SuppressLint("AppCompatCustomView")
public class ClearEditText extends EditText {
    private Drawable mDrawable;
    private Context mContext;


    /**
     * Optional listener told after every text change; init resets it to null, so set it after
     * construction.
     */
    private TextWatcherCallBack mCallback;


    public void setCallBack(TextWatcherCallBack cb) {
        mCallback = cb;
    }

    public interface TextWatcherCallBack {
        void handleMoreTextChanged();
    }

    public ClearEditText(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }


    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public void init() {
        // Loaded once and reused; updateCleanable attaches or detaches this same drawable.
        this.mDrawable = mContext.getResources().getDrawable(R.mipmap.icon_delete);
        mCallback = null;

        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes true for focus, so any non-empty edit shows the icon even while the field
                // is unfocused.
                updateCleanable(length(), true);
                if (mCallback != null) {
                    mCallback.handleMoreTextChanged();
                }
            }
        });

        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                updateCleanable(length(), hasFocus);
            }
        });
    }

    public void updateCleanable(int length, boolean hasFocus) {
        // The check reads length() on the view itself; for example, clearing the text gives 0 and
        // removes the icon.
        if (length() > 0 && hasFocus) {
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, mDrawable,
                    null);
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right-hand drawable; it is null whenever
        // updateCleanable has hidden the icon, so taps then get no special handling.
        Drawable d = getCompoundDrawables()[2];
        if (d != null) {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                int cleanSize = d.getBounds().width();
                // Example: width 600, right padding 20, icon 48 wide gives 532; an ACTION_UP at
                // view-local x >= 532 clears the text.
                int realClearOffset = getWidth() - getPaddingRight() - cleanSize;
                if (event.getX() >= realClearOffset) {
                    // Clearing fires afterTextChanged, which hides the icon and notifies the
                    // callback.
                    this.setText("");
                }
            }
        }
        // The event still reaches EditText, so normal cursor and focus handling runs after a
        // clear.
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        mDrawable = null;
        super.finalize();
    }
}
