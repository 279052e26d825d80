/*
 * Logging is on by default with the tag "LogUtils" until init changes both for all callers. Each
 * one-argument method uses the stored tag.
 */
package com.bradelin.edu.utils;

import android.util.Log;

/**
 * 日志开关,init 时设定
 */
public class LogUtils {

    private static boolean isDebug = true;
    private static String sTag = "LogUtils";

    public static void init(boolean debug, String tag) {
        isDebug = debug;
        sTag = tag;
    }

    public static void e(String msg) {
        e(sTag, msg);
    }

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(sTag, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        w(sTag, msg);
    }

    public static void w(String tag, String msg) {
        if (isDebug) Log.w(tag, String.valueOf(msg));
    }
}
