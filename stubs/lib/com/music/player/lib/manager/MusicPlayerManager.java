// Stand-in for the iMusic player library (com.music.player.lib.manager.MusicPlayerManager): the play list on one
// android.media.MediaPlayer (main thread, no service): play/pause, seek, previous/next, progress ticks every second,
// state events to the listeners and the MusicSubjectObservable, and the mini jukebox window.
package com.music.player.lib.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.bean.MusicStatus;
import com.music.player.lib.listener.MusicInitializeCallBack;
import com.music.player.lib.listener.MusicPlayerEventListener;
import com.music.player.lib.listener.MusicPlayerInfoListener;
import com.music.player.lib.model.MusicPlayerConfig;
import com.music.player.lib.util.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

public class MusicPlayerManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener {

    private static final int STATE_RESET = 0;
    private static final int STATE_PREPARE = 1;
    private static final int STATE_BUFFER = 2;
    private static final int STATE_START = 3;
    private static final int STATE_PAUSE = 4;
    private static final int STATE_ERROR = 5;
    private static final String TAG = "MusicPlayerManager";

    private static final MusicPlayerManager INSTANCE = new MusicPlayerManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<MusicPlayerEventListener> mListeners = new CopyOnWriteArrayList<>();
    private final MusicSubjectObservable mObservable = new MusicSubjectObservable();
    private final List<BaseAudioInfo> mAudios = new ArrayList<>();
    private Context mContext;
    private MusicPlayerConfig mConfig = MusicPlayerConfig.Build();
    private MusicPlayerInfoListener mInfoListener;
    private String mPlayerActivityName;
    private MediaPlayer mMediaPlayer;
    private boolean mPrepared;
    private int mIndex;
    private int mState = STATE_RESET;

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            if (mState != STATE_START || mMediaPlayer == null) return;
            long total = getDurtion(), current = mMediaPlayer.getCurrentPosition();
            for (MusicPlayerEventListener listener : mListeners) {
                listener.onTaskRuntime(total, current, Math.max(total - current, 0), mState);
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    public static MusicPlayerManager getInstance() {
        return INSTANCE;
    }

    public MusicPlayerManager init(Context context) {
        mContext = context.getApplicationContext();
        return this;
    }

    public MusicPlayerManager setMusicPlayerConfig(MusicPlayerConfig config) {
        mConfig = config;
        return this;
    }

    /** 没有通知栏播放器 */
    public MusicPlayerManager setNotificationEnable(boolean enable) {
        return this;
    }

    /** 没有锁屏播放界面 */
    public MusicPlayerManager setLockForeground(boolean enable) {
        return this;
    }

    /** 点击悬浮窗时打开的播放界面 */
    public MusicPlayerManager setPlayerActivityName(String className) {
        mPlayerActivityName = className;
        return this;
    }

    public MusicPlayerManager setPlayInfoListener(MusicPlayerInfoListener listener) {
        mInfoListener = listener;
        return this;
    }

    /**
     * In this stub the callback runs at once on the calling thread and no player service is
     * started or bound; iMusic starts and binds its player service here and reports success only
     * after it connects.
     */
    public void initialize(Context context, MusicInitializeCallBack callBack) {
        if (mContext == null) mContext = context.getApplicationContext();
        if (callBack != null) callBack.onSuccess();
    }

    public void unInitialize(Context context) {
        onStop();
        MusicWindowManager.getInstance().removeWindow();
        mListeners.clear();
        mObservable.deleteObservers();
    }

    Context getContext() {
        return mContext;
    }

    String getPlayerActivityName() {
        return mPlayerActivityName;
    }

    public void addOnPlayerEventListener(MusicPlayerEventListener listener) {
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removePlayerListener(MusicPlayerEventListener listener) {
        mListeners.remove(listener);
    }

    public void addObservable(Observer observer) {
        mObservable.addObserver(observer);
    }

    public void deleteObserver(Observer observer) {
        mObservable.deleteObserver(observer);
    }

    public void onCheckedPlayerConfig() {
        for (MusicPlayerEventListener listener : mListeners) {
            listener.onPlayerConfig(mConfig.getDefaultPlayModel(), mConfig.getDefaultAlarmModel(), false);
        }
    }

    public void updateMusicPlayerData(List<? extends BaseAudioInfo> audios, int index) {
        mAudios.clear();
        if (audios != null) mAudios.addAll(audios);
        mIndex = Math.max(0, Math.min(index, mAudios.size() - 1));
    }

    public void startPlayMusic(int index) {
        if (index < 0 || index >= mAudios.size()) return;
        mIndex = index;
        playCurrent();
    }

    public int playLastIndex() {
        if (mAudios.isEmpty()) return -1;
        mIndex = (mIndex - 1 + mAudios.size()) % mAudios.size();
        playCurrent();
        return mIndex;
    }

    public int playNextIndex() {
        if (mAudios.isEmpty()) return -1;
        mIndex = (mIndex + 1) % mAudios.size();
        playCurrent();
        return mIndex;
    }

    public void playOrPause() {
        if (mMediaPlayer != null && mPrepared) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                setState(STATE_PAUSE, null);
            } else {
                mMediaPlayer.start();
                setState(STATE_START, null);
            }
        } else if (mState != STATE_PREPARE && !mAudios.isEmpty()) {
            playCurrent();
        }
    }

    public void onStop() {
        releasePlayer();
        if (mState != STATE_RESET) setState(STATE_RESET, null);
    }

    public void seekTo(long position) {
        if (mMediaPlayer != null && mPrepared) mMediaPlayer.seekTo((int) position);
    }

    public long getDurtion() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getDuration() : 0;
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying();
    }

    public BaseAudioInfo getCurrentPlayerMusic() {
        return mAudios.isEmpty() ? null : mAudios.get(mIndex);
    }

    public int getPlayerState() {
        return mState;
    }

    /** 有悬浮窗权限时显示迷你播放器 */
    public void createWindowJukebox() {
        MusicWindowManager window = MusicWindowManager.getInstance();
        if (getCurrentPlayerMusic() == null || mContext == null || !window.checkAlertWindowsPermission(mContext)) return;
        window.createMiniJukeBoxToWindown(mContext);
        window.updateWindowStatus(currentStatus());
    }

    private void playCurrent() {
        releasePlayer();
        BaseAudioInfo audio = mAudios.get(mIndex);
        for (MusicPlayerEventListener listener : mListeners) listener.onPlayMusiconInfo(audio, mIndex);
        if (mInfoListener != null) mInfoListener.onPlayMusiconInfo(audio, mIndex);
        if (TextUtils.isEmpty(audio.getAudioPath())) {
            for (MusicPlayerEventListener listener : mListeners) listener.onMusicPathInvalid(audio, mIndex);
            setState(STATE_ERROR, "播放地址无效");
            return;
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setLooping(mConfig.getDefaultPlayModel() == MusicPlayerConfig.PLAY_MODEL_SINGLE);
        try {
            mMediaPlayer.setDataSource(audio.getAudioPath());
            mMediaPlayer.prepareAsync();
            setState(STATE_PREPARE, null);
        } catch (IOException | RuntimeException e) {
            Logger.w(TAG, "play failed: " + e);
            releasePlayer();
            setState(STATE_ERROR, "播放失败");
        }
    }

    private void releasePlayer() {
        mHandler.removeCallbacks(mTicker);
        mPrepared = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void setState(int state, String message) {
        mState = state;
        for (MusicPlayerEventListener listener : mListeners) listener.onMusicPlayerState(state, message);
        mHandler.removeCallbacks(mTicker);
        if (state == STATE_START) mHandler.post(mTicker);
        MusicStatus status = currentStatus();
        if (status == null) return;
        mObservable.updataSubjectObserivce(status);
        if (MusicWindowManager.getInstance().isWindowShowing()) MusicWindowManager.getInstance().updateWindowStatus(status);
    }

    private MusicStatus currentStatus() {
        BaseAudioInfo audio = getCurrentPlayerMusic();
        if (audio == null) return null;
        MusicStatus status = new MusicStatus();
        status.setId(audio.getAudioId());
        status.setCover(audio.getAudioCover());
        status.setTitle(audio.getAudioName());
        status.setPlayerStatus(mState == STATE_PREPARE || mState == STATE_BUFFER || mState == STATE_START ? 2 : 1);
        return status;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        for (MusicPlayerEventListener listener : mListeners) listener.onPrepared(mp.getDuration());
        mp.start();
        setState(STATE_START, null);
    }

    /** 播完后列表循环到下一首;只有一首时停止 */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mAudios.size() > 1) {
            playNextIndex();
        } else {
            releasePlayer();
            setState(STATE_RESET, null);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.w(TAG, "error " + what + "," + extra);
        releasePlayer();
        setState(STATE_ERROR, "播放失败");
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        for (MusicPlayerEventListener listener : mListeners) listener.onBufferingUpdate(percent);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        for (MusicPlayerEventListener listener : mListeners) listener.onInfo(what, extra);
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) setState(STATE_BUFFER, null);
        else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mp.isPlaying()) setState(STATE_START, null);
        return false;
    }
}
