// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp.TXLivePusher): no camera and no stream; the calls keep the
// preview/push state and startPusher sends PUSH_EVT_PUSH_BEGIN to the listener on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * startCameraPreview only keeps the view, and switchCamera only flips a flag that is logged, where
 * the SDK opens and switches the device camera. clearLastFrame in stopCameraPreview is ignored.
 */
public class TXLivePusher {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TXLivePushConfig mConfig = new TXLivePushConfig();
    private ITXLivePushListener mListener;
    private TXCloudVideoView mPreviewView;
    private boolean mPushing;
    private boolean mFrontCamera = true;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        mConfig = config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        mListener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        mPreviewView = view;
    }

    /** 前后摄像头切换 */
    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
        TXLiveBase.log(1, mFrontCamera ? "front camera" : "back camera");
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        mPreviewView = null;
    }

    /** 返回 0 成功, -1 地址不是 rtmp:// */
    public int startPusher(String url) {
        if (url == null || !url.startsWith("rtmp://")) return -1;
        mPushing = true;
        TXLiveBase.log(1, "push " + url + (mPreviewView == null ? " without preview" : ""));
        final Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_DESCRIPTION, "push begin");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) mListener.onPushEvent(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, param);
            }
        });
        return 0;
    }

    public void stopPusher() {
        mPushing = false;
    }

    public boolean isPushing() {
        return mPushing;
    }
}
