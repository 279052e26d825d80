/*
 * Encodes a Bitmap as PNG into a named file in the application cache directory and returns that
 * File.
 */
package com.bradelin.edu.widget.picker.photo_picker;

import android.graphics.Bitmap;

import com.bradelin.edu.EduApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class HnPhotoUtils {

    /**
     * 把图片以 PNG 写入应用缓存目录下的 fileName，写入失败时返回的文件不存在
     */
    public static File bitmapToFile(Bitmap bitmap, String fileName) {
        // An existing file with that name is overwritten, since FileOutputStream truncates it.
        File file = new File(EduApplication.getContext().getCacheDir(), fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // A false result from compress becomes an IOException so it takes the same delete path
            // as a write error; the quality value has no effect for PNG.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("PNG compress failed");
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return file;
    }
}
