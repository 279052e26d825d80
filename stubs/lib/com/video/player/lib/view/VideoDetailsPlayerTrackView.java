// Stand-in for the iVideo player library (com.video.player.lib.view.VideoDetailsPlayerTrackView): the player view of
// the video detail screens.
package com.video.player.lib.view;

import android.content.Context;
import android.util.AttributeSet;

import com.video.player.lib.base.BaseVideoPlayer;

public class VideoDetailsPlayerTrackView extends BaseVideoPlayer {

    public VideoDetailsPlayerTrackView(Context context) {
        super(context);
    }

    public VideoDetailsPlayerTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
