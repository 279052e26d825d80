/*
 * Gets a file name from a download address: a/b/c.mp3?x=1 gives c.mp3, text without a slash comes
 * back whole, and null gives an empty string.
 */
package com.bradelin.music.utils;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 取下载地址最后一段作为文件名,去掉 ? 之后的参数
     */
    public static String getNameFromUrl(String url) {
        if (url == null) return "";
        int query = url.indexOf('?');
        if (query >= 0) url = url.substring(0, query);
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
