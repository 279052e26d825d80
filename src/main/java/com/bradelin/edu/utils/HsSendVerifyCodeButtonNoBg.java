/*
 * A click only asks the listener to send a code; the countdown starts only when the caller later
 * calls startCountDownTimer. isStart is true from that call until the timer finishes or the view
 * is detached. While it is true, clicks are ignored and the view is disabled.
 */
package com.bradelin.edu.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bradelin.edu.R;

/**
 * 发送验证码按钮(无背景): a click asks the listener to send; after startCountDownTimer it counts
 * 60 s down, ignores clicks, then offers "get again".
 */
@SuppressLint("AppCompatCustomView")
public class HsSendVerifyCodeButtonNoBg extends TextView {
    private static final long COUNT_DOWN_MILLIS = 60 * 1000;
    private OnVerifyClickListener mListener;
    private CountDownTimer mTimer;
    private boolean isStart = false;

    public HsSendVerifyCodeButtonNoBg(Context context) {
        this(context, null);
    }

    public HsSendVerifyCodeButtonNoBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isStart check blocks clicks even if the view is re-enabled during a
                // countdown. With a null listener the click does nothing.
                if (!isStart && mListener != null) {
                    mListener.onVerify();
                }
            }
        });
    }

    public void setOnVerifyClickListener(OnVerifyClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 倒计时是否在进行中
     */
    public boolean getIsStart() {
        return isStart;
    }

    public void startCountDownTimer() {
        // Cancels any earlier timer so that only one countdown updates the text.
        if (mTimer != null) {
            mTimer.cancel();
        }
        isStart = true;
        setEnabled(false);
        mTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates; for example, 4,980 ms left shows 4.
                setText(getContext().getString(R.string.get_vercode_tip, String.valueOf(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                isStart = false;
                setEnabled(true);
                setText(R.string.get_vercode_again);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            // The text and enabled state are reset only if a countdown was running, so the view is
            // usable again if it is reattached.
            if (isStart) {
                isStart = false;
                setEnabled(true);
                setText(R.string.get_vercode_again);
            }
        }
    }

    public interface OnVerifyClickListener {
        void onVerify();
    }
}
