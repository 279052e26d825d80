/*
 * Builds a two-button prompt dialog in code. A rounded white panel holds mBody, with the title and
 * content, above a row of cancel and confirm buttons of equal width. Both buttons go through
 * onButton with 0 or 1, which dismisses and then reports that value to the callback. Subclasses
 * call the protected constructor, append their own views to mBody, and override onButton to
 * validate input before closing.
 */
package com.bradelin.edu.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelin.edu.R;

/**
 * 通用提示框: title, content, cancel and confirm. Cancel reports 0 and confirm 1 through the
 * callback; either closes the dialog. Subclasses add views to mBody and override onButton.
 */
public class CommonDialogTip extends Dialog {
    /**
     * Vertical container that subclasses append input views to, below the title and content.
     */
    protected LinearLayout mBody;
    protected TextView tvTitle, tvContent, tvCancel, tvOk;
    private OnCallBack mOnCallBack;

    public CommonDialogTip(Context context, String title, String content, OnCallBack onCallBack) {
        // Uses the cancel and confirm string resources as the button labels.
        this(context, title, content, context.getString(R.string.cancel), context.getString(R.string.confirm), onCallBack);
    }

    protected CommonDialogTip(Context context, String title, String content, String cancelText, String okText, OnCallBack onCallBack) {
        super(context, R.style.dialog);
        this.mOnCallBack = onCallBack;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The minimum width is four fifths of the screen width: 1080 px gives 864 px.
        root.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels * 4 / 5);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        mBody = new LinearLayout(context);
        mBody.setOrientation(LinearLayout.VERTICAL);
        mBody.setPadding(dp(20), dp(20), dp(20), dp(10));
        tvTitle = text(context, title, 17);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvContent = text(context, content, 15);
        tvContent.setPadding(0, dp(10), 0, dp(10));
        mBody.addView(tvTitle);
        mBody.addView(tvContent);

        LinearLayout llButtons = new LinearLayout(context);
        tvCancel = text(context, cancelText, 16);
        tvOk = text(context, okText, 16);
        tvOk.setTextColor(0xFF017DFD);
        // Zero width with weight 1 splits the row evenly between the two buttons.
        llButtons.addView(tvCancel, new LinearLayout.LayoutParams(0, dp(48), 1));
        llButtons.addView(tvOk, new LinearLayout.LayoutParams(0, dp(48), 1));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(0);
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(1);
            }
        });
        root.addView(mBody);
        root.addView(llButtons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /**
     * @param which 0 取消, 1 确定
     */
    protected void onButton(int which) {
        // Dismisses before calling back, so the callback runs with the dialog already closed.
        dismiss();
        if (mOnCallBack != null) {
            mOnCallBack.callBack(which);
        }
    }

    protected int dp(int value) {
        // Truncates rather than rounds: 8 dp at density 2.75 gives 22 px.
        return (int) (value * getContext().getResources().getDisplayMetrics().density);
    }

    private TextView text(Context context, String text, int sp) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(sp);
        tv.setTextColor(0xFF333333);
        tv.setText(text);
        // A null or empty text hides the view entirely, so a subclass passing null content leaves
        // no empty gap.
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return tv;
    }

    public interface OnCallBack {
        void callBack(int result);
    }

    /**
     * Same callback under the name some callers use.
     */
    public interface onDialogListener extends OnCallBack {
        /**
         * Implementers supply onClickComplete, and the default callBack forwards to it, so either
         * name receives the 0 or 1.
         */
        void onClickComplete(int result);

        @Override
        default void callBack(int result) {
            onClickComplete(result);
        }
    }
}
