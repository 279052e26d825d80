// Stand-in for the iMusic player library (com.music.player.lib.util.MusicUtils): time text and small helpers.
package com.music.player.lib.util;

import android.content.Context;

import com.music.player.lib.bean.BaseAudioInfo;

import java.util.Locale;

public class MusicUtils {

    private static final MusicUtils INSTANCE = new MusicUtils();

    public static MusicUtils getInstance() {
        return INSTANCE;
    }

    /** 毫秒转 mm:ss,超过一小时为 h:mm:ss */
    public String stringForAudioTime(long timeMs) {
        long totalSeconds = Math.max(timeMs, 0) / 1000;
        long seconds = totalSeconds % 60, minutes = totalSeconds / 60 % 60, hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    public String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** 歌曲封面地址 */
    public String getMusicFrontPath(BaseAudioInfo audioInfo) {
        return audioInfo == null ? null : audioInfo.getAudioCover();
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
