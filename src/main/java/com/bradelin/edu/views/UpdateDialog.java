/*
 * Update prompt built on CommonDialogTip with a fixed title and question, plus a hidden horizontal
 * progress bar appended to the body. Callers set the button with setConfirm, then report download
 * state. setProgressBar swaps the button for the bar and a percentage, downloadFailure hides the
 * bar, and removeLoading dismisses.
 */
package com.bradelin.edu.views;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

/**
 * 版本更新框: shows the update button set by setConfirm, then the download progress; after a
 * failure the button can be shown again.
 */
public class UpdateDialog extends CommonDialogTip {
    private ProgressBar mProgressBar;
    private View.OnClickListener mConfirmListener;

    public UpdateDialog(Context context) {
        super(context, "发现新版本", "是否立即更新？", null, null, null);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        mProgressBar.setVisibility(View.GONE);
        mBody.addView(mProgressBar);
    }

    public UpdateDialog builder() {
        return this;
    }

    public UpdateDialog setConfirm(String text, View.OnClickListener listener) {
        this.mConfirmListener = listener;
        tvOk.setText(text);
        tvOk.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    protected void onButton(int which) {
        // The confirm listener gets tvOk whatever index was pressed.
        if (mConfirmListener != null) {
            mConfirmListener.onClick(tvOk);
        }
    }

    /**
     * 开始下载: the button gives way to the progress bar
     */
    public void download() {
        setProgressBar(0);
    }

    public void setProgressBar(int progress) {
        tvOk.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(progress);
        // With progress 42 the content reads "正在下载 42%" and the bar shows 42 of 100.
        tvContent.setText("正在下载 " + progress + "%");
        tvContent.setVisibility(View.VISIBLE);
    }

    public void downloadFailure() {
        // The button stays hidden here; calling setConfirm again makes it visible for a retry.
        mProgressBar.setVisibility(View.GONE);
        tvContent.setText("下载失败，请重试");
    }

    public void removeLoading() {
        dismiss();
    }
}
