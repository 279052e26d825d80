/*
 * Copies an existing file into the given directory under the given name, creating the directory if
 * needed. It then broadcasts a media-scan request for the copy so that gallery apps can list it.
 */
package com.bradelin.edu.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BmpUtil {

    /** 把图片复制到相册目录并通知媒体库 */
    public static void saveImageToSystemAlbum(Context context, File file, String dirPath, String fileName) {
        File dir = new File(dirPath);
        if (!dir.exists()) dir.mkdirs();
        File dest = new File(dir, fileName);
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        } catch (IOException e) {
            e.printStackTrace();
            // On a read or write failure the partial copy is deleted and no scan is broadcast.
            dest.delete();
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dest)));
    }
}
