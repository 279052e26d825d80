/*
 * Shows and dismisses a single loading dialog in response to messages. The handler is bound to the
 * main looper, so any thread may post SHOW or DISMISS and the dialog is still touched only on the
 * UI thread. The pd field tracks the one live dialog, and a user cancel is forwarded to the
 * listener.
 */
package com.bradelin.edu.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bradelin.edu.widget.CustomProgress;

/**
 * 请求中的加载框:消息 1 显示, 2 关闭; 用户取消时通知 ProgressDialogListener
 */
public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private final boolean cancelable;
    private final ProgressDialogListener mListener;
    private final Context context;
    private CustomProgress pd;

    public ProgressDialogHandler(boolean cancelable, ProgressDialogListener listener, Context context) {
        super(Looper.getMainLooper());
        this.cancelable = cancelable;
        this.mListener = listener;
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                // 只在未关闭的 Activity 上弹出
                if (pd == null && context instanceof Activity && !((Activity) context).isFinishing()) {
                    pd = CustomProgress.show(context, "", cancelable, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // The listener is called without a null check, so a cancelable handler
                            // needs a non-null listener.
                            mListener.onCancelProgress();
                        }
                    });
                }
                break;
            case DISMISS_PROGRESS_DIALOG:
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                pd = null;
                break;
        }
    }
}
