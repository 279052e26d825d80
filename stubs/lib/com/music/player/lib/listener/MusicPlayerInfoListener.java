// Stand-in for the iMusic player library (com.music.player.lib.listener.MusicPlayerInfoListener): told each time a
// track starts, e.g. to store play history.
package com.music.player.lib.listener;

import com.music.player.lib.bean.BaseAudioInfo;

public interface MusicPlayerInfoListener {
    void onPlayMusiconInfo(BaseAudioInfo musicInfo, int position);
}
