/*
 * Shows a modal loading dialog with an animated GIF and tracks at most one instance in a static
 * field. show first closes the tracked dialog through dissmis, then builds, configures and shows a
 * new one. onDetachedFromWindow clears the field when the tracked dialog leaves its window.
 */
package com.bradelin.edu.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bradelin.edu.EduApplication;
import com.bradelin.edu.R;

/**
 * describe: 自定义dialog
 */
public class CustomProgress extends Dialog {
    /**
     * Only one instance is tracked. Each show closes the previous dialog and replaces the
     * reference, so dissmis closes the most recent dialog.
     */
    private static CustomProgress dialog;

    public CustomProgress(Context context) {
        super(context);
    }

    public CustomProgress(Context context, int theme) {
        super(context, theme);
    }

    public static CustomProgress show(Context context, CharSequence message,
                                      boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        dissmis();
        dialog = new CustomProgress(context, R.style.Custom_Progress);
        dialog.setTitle("");
        View view = LayoutInflater.from(context).inflate(
                R.layout.progress_custom, null);
        dialog.setContentView(view);
        ImageView loadingImage = ((ImageView) view.findViewById(R.id.iv_loading));
        // Loads the loading GIF into the image view through Glide, caching the source data on
        // disk.
        Glide.with(EduApplication.getContext())
                .load(R.mipmap.loading)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(loadingImage);

        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Dims the content behind the dialog by 20 percent.
        attributes.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(attributes);
        // When cancelable, touching outside or pressing back cancels the dialog and invokes cancelListener.
        dialog.setCanceledOnTouchOutside(cancelable);
        // dialog.show();之前调用dialog.setContentView()方法..
        if (dialog != null && context != null) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The identity check stops an older dialog that detaches after a newer show from clearing
        // the newer reference.
        if (dialog == this) {
            dialog = null;
        }
    }

    public static void dissmis() {
        // Only a dialog that is still showing is dismissed; otherwise the call does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
