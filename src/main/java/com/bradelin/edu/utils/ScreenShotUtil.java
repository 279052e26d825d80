/*
 * Writes the bitmap as a PNG into an app-specific "screenshot" folder: on external storage when
 * getExternalFilesDir returns one, and in internal storage otherwise. A file with the same name is
 * overwritten.
 */
package com.bradelin.edu.utils;

import android.graphics.Bitmap;

import com.bradelin.edu.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenShotUtil {

    /** 保存为 png,返回文件路径 */
    public static String saveMyBitmap(Bitmap bitmap, String name) {
        File dir = BaseApplication.getContext().getExternalFilesDir("screenshot");
        if (dir == null) dir = new File(BaseApplication.getContext().getFilesDir(), "screenshot");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("compress failed");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // After a failed write or compress no partial file is left, and the caller gets null
            // instead of a path.
            file.delete();
            return null;
        }
        return file.getAbsolutePath();
    }
}
