// Stand-in for the iVideo player library (com.video.player.lib.base.IMediaPlayer): the one video player, an
// android.media.MediaPlayer drawing on a VideoTextureView; reports state and progress to the current BaseVideoPlayer.
package com.video.player.lib.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import com.video.player.lib.utils.Logger;
import com.video.player.lib.view.VideoTextureView;

import java.io.IOException;

public class IMediaPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener, TextureView.SurfaceTextureListener {

    public static final int STATE_RESET = 0;
    public static final int STATE_PREPARE = 1;
    public static final int STATE_BUFFER = 2;
    public static final int STATE_PLAY = 3;
    public static final int STATE_PAUSE = 4;
    public static final int STATE_COMPLETION = 5;
    public static final int STATE_ERROR = 6;
    private static final String TAG = "IMediaPlayer";

    private static final IMediaPlayer INSTANCE = new IMediaPlayer();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mMediaPlayer;
    private VideoTextureView mTextureView;
    private Surface mSurface;
    private BaseVideoPlayer mListener;
    private boolean mLoop;
    private int mDisplayType;
    private boolean mPrepared;
    private int mState = STATE_RESET;

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            if (mState != STATE_PLAY) return;
            notifyProgress();
            mHandler.postDelayed(this, 500);
        }
    };

    public static IMediaPlayer getInstance() {
        return INSTANCE;
    }

    public VideoTextureView getTextureView() {
        return mTextureView;
    }

    public void addOnPlayerEventListener(BaseVideoPlayer listener) {
        mListener = listener;
    }

    /** 把当前状态和进度重新告诉监听者 */
    public void checkedVidepPlayerState() {
        if (mListener == null) return;
        mListener.onPlayerState(mState, null);
        notifyProgress();
    }

    BaseVideoPlayer getListener() {
        return mListener;
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
        if (mMediaPlayer != null) mMediaPlayer.setLooping(loop);
    }

    public void setVideoDisplayType(int displayType) {
        mDisplayType = displayType;
        if (mTextureView != null) mTextureView.setDisplayType(displayType);
    }

    void startVideoPlayer(String url, Context context) {
        release(true);
        mTextureView = new VideoTextureView(context.getApplicationContext());
        mTextureView.setDisplayType(mDisplayType);
        mTextureView.setSurfaceTextureListener(this);
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        mMediaPlayer.setLooping(mLoop);
        try {
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
            setState(STATE_PREPARE, null);
        } catch (IOException | RuntimeException e) {
            Logger.d(TAG, "start failed: " + e);
            release(false);
            setState(STATE_ERROR, "视频播放失败");
        }
    }

    public void play() {
        if (mMediaPlayer != null && mPrepared && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setState(STATE_PLAY, null);
        }
    }

    public void pause() {
        if (isPlaying()) {
            mMediaPlayer.pause();
            setState(STATE_PAUSE, null);
        }
    }

    public void seekTo(long position) {
        if (mMediaPlayer != null && mPrepared) mMediaPlayer.seekTo((int) position);
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying();
    }

    /** 停止播放;removeTexture 为 true 时画面也一并移除 */
    public void onStop(boolean removeTexture) {
        release(removeTexture);
        if (mState != STATE_RESET) setState(STATE_RESET, null);
    }

    public void onDestroy() {
        onStop(true);
        mListener = null;
    }

    private void release(boolean removeTexture) {
        mHandler.removeCallbacks(mTicker);
        mPrepared = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (removeTexture && mTextureView != null) {
            if (mTextureView.getParent() != null) ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
            mTextureView.setSurfaceTextureListener(null);
            mTextureView = null;
        }
        if (removeTexture && mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    private void setState(int state, String message) {
        mState = state;
        mHandler.removeCallbacks(mTicker);
        if (state == STATE_PLAY) mHandler.post(mTicker);
        if (mListener != null) mListener.onPlayerState(state, message);
    }

    private void notifyProgress() {
        if (mListener == null || mMediaPlayer == null || !mPrepared) return;
        mListener.onTaskRuntime(mMediaPlayer.getDuration(), mMediaPlayer.getCurrentPosition());
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        mp.start();
        setState(STATE_PLAY, null);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        notifyProgress();
        setState(STATE_COMPLETION, null);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.d(TAG, "error " + what + "," + extra);
        release(false);
        setState(STATE_ERROR, "视频播放失败");
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) setState(STATE_BUFFER, null);
        else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mp.isPlaying()) setState(STATE_PLAY, null);
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (mTextureView != null) mTextureView.setVideoSize(width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (mSurface != null) mSurface.release();
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) mMediaPlayer.setSurface(mSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) mMediaPlayer.setSurface(null);
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
