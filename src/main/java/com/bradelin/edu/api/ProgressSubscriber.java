/*
 * Base RxJava subscriber for network requests. onStart checks connectivity: if the network is down
 * it ends early with a toast, otherwise it asks the dialog handler to show progress. onCompleted
 * and onError dismiss the dialog and then call the overridable onFinish hook. Errors become
 * toasts, though some ApiException codes clear cached login data instead. The handler receives
 * this object as its ProgressDialogListener, and onCancelProgress unsubscribes.
 */
package com.bradelin.edu.api;

import android.content.Context;
import android.util.Log;

import com.bradelin.edu.AppData;
import com.bradelin.edu.R;
import com.bradelin.edu.utils.NetworkUtils;
import com.bradelin.edu.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public abstract class ProgressSubscriber<T> extends Subscriber<T> implements ProgressDialogListener {

    /**
     * 是否展示弹窗
     */
    private boolean showDialog = true;

    private Context context;
    /**
     * Built in both constructors even when showDialog is false, and set to null after the first
     * dismiss, so any later show or dismiss does nothing.
     */
    private ProgressDialogHandler mProgressDialogHandler;

    public ProgressSubscriber(Context context) {
        this.context = context;
        mProgressDialogHandler = new ProgressDialogHandler(false, this, context);
    }

    public ProgressSubscriber(Context context, boolean showDialog) {
        this.context = context;
        mProgressDialogHandler = new ProgressDialogHandler(false, this, context);
        this.showDialog = showDialog;
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(1).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onStart() {
        // On the offline path no dialog was shown and the subscription is dropped before any
        // result, so onFinish is called here directly rather than left to onCompleted or onError.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToastShort(context.getString(R.string.network_error_please_check));
            if (!isUnsubscribed()){
                unsubscribe();
            }
            onFinish();
            return;
        }

        if (showDialog) {
            showProgressDialog();
        }
    }


    /**
     * 完成后关闭加载框
     */
    @Override
    public void onCompleted() {
        dismissProgressDialog();
        onFinish();
        Log.e("onCompleted()-----", "onCompleted()");
    }

    /**
     * 出错时提示错误并关闭加载框
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof SocketTimeoutException) {
            ToastUtils.showToastShort(context.getString(R.string.network_error_please_check));
        } else if (e instanceof ConnectException) {
            ToastUtils.showToastShort(context.getString(R.string.network_error_please_check));
        } else if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            String code = exception.code;
            // The literal receivers make these checks null-safe. Code "-200" gets no toast. Code
            // "109", or a message equal to token_error, clears cached data without a toast. Any
            // other code shows its message.
            if ("-200".equals(code)) {
                //-200 不做处理
            } else if ("109".equals(code) || context.getString(R.string.token_error).equals(e.getMessage())) {
                //109 或 token 错误时清除登录数据
                AppData.getInstance().ClearAllCachData();
            }else {
                ToastUtils.showToastShort(exception.getMessage());
            }
        } else {
            ToastUtils.showToastShort(e.getMessage());
        }
        // Runs after every error branch, including the silent ones, so the dialog closes and
        // onFinish still fires.
        dismissProgressDialog();
        onFinish();
    }

    /**
     * 取消ProgressDialog的时候，取消对observable的订阅，同时也取消了http请求
     */
    @Override
    public void onCancelProgress() {
        Log.e("onCancelProgress()-----", "onCancelProgress()");
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }

    /***************结束加载信息（完全处理）****************/
    public void onFinish() {
        // The default hook only logs. It runs after completion, after an error, or when onStart
        // finds no network.
        Log.e("onFinish()-----", "onFinish()");
    }

}
