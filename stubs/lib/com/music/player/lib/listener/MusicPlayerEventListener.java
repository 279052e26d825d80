// Stand-in for the iMusic player library (com.music.player.lib.listener.MusicPlayerEventListener): player events.
// States: 0 stopped, 1 preparing, 2 buffering, 3 playing, 4 paused, 5 error (message set).
package com.music.player.lib.listener;

import com.music.player.lib.bean.BaseAudioInfo;

public interface MusicPlayerEventListener {

    void onMusicPlayerState(int playerState, String message);

    void onPrepared(long totalDurtion);

    void onBufferingUpdate(int percent);

    void onInfo(int event, int extra);

    void onPlayMusiconInfo(BaseAudioInfo musicInfo, int position);

    void onMusicPathInvalid(BaseAudioInfo musicInfo, int position);

    void onTaskRuntime(long totalDurtion, long currentDurtion, long remainDurtion, int playerState);

    void onPlayerConfig(int playModel, int alarmModel, boolean isToast);
}
