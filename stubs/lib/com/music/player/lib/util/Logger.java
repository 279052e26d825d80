// Stand-in for the iMusic player library (com.music.player.lib.util.Logger).
package com.music.player.lib.util;

import android.util.Log;

public class Logger {

    public static boolean IS_DEBUG = true;

    public static void w(String tag, String message) {
        if (IS_DEBUG) Log.w(tag, message);
    }
}
