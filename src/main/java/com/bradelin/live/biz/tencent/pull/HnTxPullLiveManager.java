/*
 * Process-wide singleton wrapping one TXLivePlayer. init binds a player to a video view and URL
 * and registers a connectivity receiver. startPullLive plays the URL, and onPullDestory stops the
 * player and unregisters the receiver. Player events, start failures and network changes are
 * passed to every attached observer. init must run before startPullLive and again after
 * onPullDestory, because startPullLive uses mPlayer with no null check.
 */
package com.bradelin.live.biz.tencent.pull;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.bradelin.edu.utils.LogUtils;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 腾讯拉流管理:播放器的开始、暂停、恢复、销毁,并把播放事件和网络变化通知给观察者
 */
public class HnTxPullLiveManager implements HnTXPullLiveStateSubject, ITXLivePlayListener {

    private static final String TAG = "HnTxPullLiveManager";
    /**
     * Observers stay attached across init and destroy; only detach removes them.
     */
    private final List<HnTXPullLiveObserver> mObservers = new ArrayList<>();
    private Context mContext;
    private TXLivePlayer mPlayer;
    private String mUrl;
    private BroadcastReceiver mNetReceiver;

    private HnTxPullLiveManager() {
    }

    public static HnTxPullLiveManager getInstance() {
        // The Holder class creates the instance once, on first use, and JVM class initialization
        // makes that thread-safe.
        return Holder.instance;
    }

    private static class Holder {
        private static final HnTxPullLiveManager instance = new HnTxPullLiveManager();
    }

    public HnTxPullLiveManager init(Context context, String url, TXCloudVideoView videoView) {
        // The application context is kept, so the singleton does not hold the caller's activity;
        // the receiver is registered on it.
        mContext = context.getApplicationContext();
        mUrl = url;
        // Calling init again stops and replaces the old player, while any active net receiver is
        // kept.
        if (mPlayer != null) {
            mPlayer.stopPlay(true);
        }
        mPlayer = new TXLivePlayer(mContext);
        mPlayer.setPlayerView(videoView);
        mPlayer.setPlayListener(this);
        registerNetReceiver();
        return this;
    }

    public HnTxPullLiveManager startPullLive() {
        notifyObserversToPullLiveIng();
        int result = mPlayer.startPlay(mUrl, mUrl != null && mUrl.startsWith("rtmp") ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP : TXLivePlayer.PLAY_TYPE_LIVE_FLV);
        if (result != 0) {
            notifyObserversToPullLiveFail(result, "startPlay", null);
        }
        return this;
    }

    public void onPullPause() {
        if (mPlayer != null) mPlayer.pause();
    }

    public void onPullResume() {
        if (mPlayer != null) mPlayer.resume();
    }

    /**
     * 重新拉流(断线后)
     */
    public void onPullResume(TXCloudVideoView videoView) {
        if (mPlayer == null) return;
        // The same player and stored URL are reused; only the view is rebound before playing
        // again.
        mPlayer.stopPlay(false);
        mPlayer.setPlayerView(videoView);
        startPullLive();
    }

    public void onPullDestory(TXCloudVideoView videoView) {
        if (mPlayer != null) {
            // Clearing the listener first detaches this manager from further player events.
            mPlayer.setPlayListener(null);
            mPlayer.stopPlay(true);
            mPlayer = null;
        }
        if (mNetReceiver != null) {
            mContext.unregisterReceiver(mNetReceiver);
            mNetReceiver = null;
        }
    }

    public boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null ActivityManager, a null process list, or no process named after the package gives
        // false.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        String msg = param == null ? "" : param.getString(TXLiveConstants.EVT_DESCRIPTION);
        LogUtils.i(TAG, "拉流事件:" + event + " " + msg);
        // 负数为错误, 2007 及 2100 以上为卡顿/网络警告
        if (event < 0 || event == 2007 || event > 2100) {
            notifyObserversToPullLiveFail(event, msg, param);
        } else {
            notifyObserversToPullSuccess(event, msg, param);
        }
    }

    /**
     * 网络状态: 1 wifi, 0 移动网络, -1 无网络
     */
    private void registerNetReceiver() {
        // Prevents a repeat init from registering a second receiver while one is active.
        if (mNetReceiver != null) return;
        mNetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    notifyObserversToNetWorkState(-1);
                } else {
                    // Any connected type other than WiFi reports 0.
                    notifyObserversToNetWorkState(info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0);
                }
            }
        };
        mContext.registerReceiver(mNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void attach(HnTXPullLiveObserver observer) {
        // Duplicates by equals are ignored, so an observer is notified once per event.
        if (!mObservers.contains(observer)) mObservers.add(observer);
    }

    @Override
    public void detach(HnTXPullLiveObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public void notifyObserversToPullLiveIng() {
        // Each notify loop iterates a copy, so observers may attach or detach from inside a
        // callback.
        for (HnTXPullLiveObserver o : new ArrayList<>(mObservers)) o.onStartPullLiveIng();
    }

    @Override
    public void notifyObserversToPullSuccess(int event, String msg, Object object) {
        for (HnTXPullLiveObserver o : new ArrayList<>(mObservers)) o.onPullSuccess(event, msg, object);
    }

    @Override
    public void notifyObserversToPullLiveFail(int event, String msg, Object e) {
        for (HnTXPullLiveObserver o : new ArrayList<>(mObservers)) o.onPulliveFail(event, msg, e);
    }

    @Override
    public void notifyObserversToNetWorkState(int event) {
        for (HnTXPullLiveObserver o : new ArrayList<>(mObservers)) o.onNetWorkState(event);
    }
}
