// Stand-in for the iVideo player library (com.video.player.lib.manager.VideoPlayerManager): screen lifecycle calls
// onto the IMediaPlayer; a pause from onPause is resumed by onResume.
package com.video.player.lib.manager;

import com.video.player.lib.base.IMediaPlayer;

public class VideoPlayerManager {

    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    private boolean mResumeOnResume;

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    public VideoPlayerManager setLoop(boolean loop) {
        IMediaPlayer.getInstance().setLoop(loop);
        return this;
    }

    /** 没有悬浮小窗可回到播放界面,不需要界面类名 */
    public VideoPlayerManager setPlayerActivityClassName(String className) {
        return this;
    }

    /** 0 等比适应, 1 裁剪铺满 */
    public void setVideoDisplayType(int displayType) {
        IMediaPlayer.getInstance().setVideoDisplayType(displayType);
    }

    public void pause() {
        mResumeOnResume = IMediaPlayer.getInstance().isPlaying();
        IMediaPlayer.getInstance().pause();
    }

    public void onResume() {
        if (mResumeOnResume) IMediaPlayer.getInstance().play();
        mResumeOnResume = false;
    }

    public void onStop(boolean removeTexture) {
        mResumeOnResume = false;
        IMediaPlayer.getInstance().onStop(removeTexture);
    }

    public void onDestroy() {
        mResumeOnResume = false;
        IMediaPlayer.getInstance().onDestroy();
    }

    /** 没有全屏或小窗要先退出,返回键照常处理 */
    public boolean isBackPressed() {
        return true;
    }
}
