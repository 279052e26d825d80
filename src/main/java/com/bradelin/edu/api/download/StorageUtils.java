/*
 * Picks a cache directory, preferring the app's external cache and falling back to the internal
 * one.
 */
package com.bradelin.edu.api.download;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {

    /** 有外部存储时用外部缓存目录,否则用内部缓存目录 */
    public static File getCacheDirectory(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null even while storage reports mounted, so the internal
        // cache directory covers that case too.
        return dir != null ? dir : context.getCacheDir();
    }
}
