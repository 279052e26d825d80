// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp.TXLivePlayer): no video is pulled; startPlay/stopPlay keep
// the play state and send PLAY_EVT_PLAY_BEGIN / PLAY_EVT_PLAY_END to the listener on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The type argument of startPlay is ignored, unlike the SDK, which uses it to choose between RTMP
 * and FLV playback. clearLastFrame in stopPlay is ignored too, since no frame is ever drawn.
 */
public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView mPlayerView;
    private ITXLivePlayListener mListener;
    private boolean mPlaying;
    private boolean mPaused;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        mPlayerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mListener = listener;
    }

    /** 返回 0 成功, -1 地址为空, -2 不是 rtmp/http(s) 地址 */
    public int startPlay(String url, int type) {
        if (url == null || url.isEmpty()) return -1;
        if (!url.startsWith("rtmp://") && !url.startsWith("http://") && !url.startsWith("https://")) return -2;
        mPlaying = true;
        mPaused = false;
        TXLiveBase.log(1, "play " + url + (mPlayerView == null ? " without view" : ""));
        send(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin");
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        if (mPlaying) {
            mPlaying = false;
            mPaused = false;
            send(TXLiveConstants.PLAY_EVT_PLAY_END, "play end");
        }
        return 0;
    }

    public void pause() {
        if (mPlaying) mPaused = true;
    }

    public void resume() {
        mPaused = false;
    }

    public boolean isPlaying() {
        return mPlaying && !mPaused;
    }

    private void send(final int event, String description) {
        final Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_DESCRIPTION, description);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) mListener.onPlayEvent(event, param);
            }
        });
    }
}
