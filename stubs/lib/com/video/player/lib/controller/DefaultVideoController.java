// Stand-in for the iVideo player library's bottom controller: play/pause and "current / total" time; keeps the
// watched position and the total time of the current video.
package com.video.player.lib.controller;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.player.lib.util.MusicUtils;
import com.video.player.lib.base.IMediaPlayer;

public class DefaultVideoController extends LinearLayout {

    private final TextView mPlay, mTime;
    private long mWatchTime, mTotalTime;

    public DefaultVideoController(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#66000000"));
        mPlay = text("\u25B6");
        mPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IMediaPlayer.getInstance().isPlaying()) IMediaPlayer.getInstance().pause();
                else IMediaPlayer.getInstance().play();
            }
        });
        mTime = text("");
        addView(mPlay);
        addView(mTime);
        reset();
    }

    private TextView text(String text) {
        TextView view = new TextView(getContext());
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(Color.WHITE);
        view.setText(text);
        return view;
    }

    /** 当前观看到的位置(毫秒) */
    public long getWatchTime() {
        return mWatchTime;
    }

    public long getTotalTime() {
        return mTotalTime;
    }

    public void reset() {
        onTaskRuntime(0, 0);
    }

    public void onPlayerState(int state) {
        mPlay.setText(state == IMediaPlayer.STATE_PLAY || state == IMediaPlayer.STATE_BUFFER ? "\u275A\u275A" : "\u25B6");
    }

    public void onTaskRuntime(long total, long current) {
        mTotalTime = total;
        mWatchTime = current;
        MusicUtils utils = MusicUtils.getInstance();
        mTime.setText(utils.stringForAudioTime(current) + " / " + utils.stringForAudioTime(total));
    }
}
