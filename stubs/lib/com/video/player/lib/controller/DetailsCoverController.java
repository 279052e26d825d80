// Stand-in for the iVideo player library (com.video.player.lib.controller.DetailsCoverController): the cover shown
// over the player until the video plays; a tap on it starts playback.
package com.video.player.lib.controller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class DetailsCoverController extends FrameLayout {

    public ImageView mVideoCover;

    public DetailsCoverController(Context context) {
        super(context);
        mVideoCover = new ImageView(context);
        mVideoCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mVideoCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView start = new TextView(context);
        start.setText("\u25B6");
        start.setTextSize(36);
        start.setTextColor(Color.WHITE);
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
