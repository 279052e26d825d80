/*
 * Fluent dialog built on CommonDialogTip. The private constructor passes no texts, and each setter
 * fills one of the inherited views, makes it visible and returns this for chaining. onButton is
 * the single exit for both buttons: it optionally dismisses, then routes to the listener by button
 * index.
 */
package com.bradelin.edu.views;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 权限申请提示框, built step by step: texts, a top image, whether the buttons close it and whether
 * it can be cancelled. Submit calls onConsent, cancel calls onRefuse.
 */
public class QuireDialog extends CommonDialogTip {
    private boolean btnClickDismiss = true;
    private OnQueraConsentListener mListener;

    private QuireDialog(Activity activity) {
        // All texts are null here; setTitleText, setContentText and the button setters show only
        // what the caller supplies.
        super(activity, null, null, null, null, null);
    }

    public static QuireDialog getInstance(Activity activity) {
        return new QuireDialog(activity);
    }

    public QuireDialog setTitleText(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public QuireDialog setContentText(String content) {
        tvContent.setText(content);
        tvContent.setVisibility(View.VISIBLE);
        return this;
    }

    public QuireDialog setSubmitTitleText(String text) {
        tvOk.setText(text);
        tvOk.setVisibility(View.VISIBLE);
        return this;
    }

    public QuireDialog setCancelTitleText(String text) {
        tvCancel.setText(text);
        tvCancel.setVisibility(View.VISIBLE);
        return this;
    }

    public QuireDialog setTopImageRes(int resId) {
        ImageView ivTop = new ImageView(getContext());
        ivTop.setImageResource(resId);
        // Inserted at index 0 so the image sits above the other body views; each call adds another
        // image.
        mBody.addView(ivTop, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public QuireDialog setBtnClickDismiss(boolean btnClickDismiss) {
        this.btnClickDismiss = btnClickDismiss;
        return this;
    }

    public QuireDialog setDialogCancelable(boolean cancelable) {
        // One flag covers both back-key cancel and touch-outside cancel.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public QuireDialog setOnQueraConsentListener(OnQueraConsentListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    protected void onButton(int which) {
        // Dismissal happens before the listener runs, so a listener that wants the dialog to stay
        // needs setBtnClickDismiss(false) beforehand.
        if (btnClickDismiss) {
            dismiss();
        }
        if (mListener != null) {
            // Index 1 counts as consent; any other index goes to onRefuse.
            if (which == 1) {
                mListener.onConsent(this);
            } else {
                mListener.onRefuse(this);
            }
        }
    }

    public interface OnQueraConsentListener {
        void onConsent(QuireDialog dialog);

        void onRefuse(QuireDialog dialog);
    }
}
