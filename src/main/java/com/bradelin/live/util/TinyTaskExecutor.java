/*
 * Runs tasks on the main thread after a delay through one shared Handler bound to the main looper.
 */
package com.bradelin.live.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程延时任务
 */
public class TinyTaskExecutor {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void postToMainThread(Runnable task, int delayMillis) {
        sMainHandler.postDelayed(task, delayMillis);
    }
}
