// Stand-in for the iMusic player library (com.music.player.lib.listener.MusicInitializeCallBack).
package com.music.player.lib.listener;

public interface MusicInitializeCallBack {
    void onSuccess();
}
