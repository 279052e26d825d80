// Stand-in for the iVideo player library (com.video.player.lib.manager.VideoWindowManager): the floating video
// window. The stand-in never opens one, so there is nothing to close.
package com.video.player.lib.manager;

public class VideoWindowManager {

    private static final VideoWindowManager INSTANCE = new VideoWindowManager();

    public static VideoWindowManager getInstance() {
        return INSTANCE;
    }

    public void onDestroy() {
    }
}
