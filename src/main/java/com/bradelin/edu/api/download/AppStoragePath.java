/*
 * Holds the download cache directory path and creates that directory whenever the path is set.
 */
package com.bradelin.edu.api.download;

import java.io.File;

/**
 * 下载缓存目录
 */
public class AppStoragePath {

    private static String cachePath;

    public static void setCachePath(String path) {
        cachePath = path;
        new File(path).mkdirs();
    }
}
