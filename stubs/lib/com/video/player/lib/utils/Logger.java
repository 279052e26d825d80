// Stand-in for the iVideo player library (com.video.player.lib.utils.Logger).
package com.video.player.lib.utils;

import android.util.Log;

public class Logger {

    public static boolean IS_DEBUG = true;

    public static void d(String tag, String message) {
        if (IS_DEBUG) Log.d(tag, message);
    }
}
