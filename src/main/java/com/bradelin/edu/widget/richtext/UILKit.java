/*
 * Shares one loader instance that blocks while reading a URL and decoding it into a Bitmap.
 */
package com.bradelin.edu.widget.richtext;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 同步加载网络图片
 */
public class UILKit {

    private static final UILKit LOADER = new UILKit();

    public static UILKit getLoader() {
        return LOADER;
    }

    /**
     * 须在子线程调用，失败时返回 null
     */
    public Bitmap loadImageSync(String url) {
        // The stream is closed automatically, and decodeStream also yields null when the data is
        // not a decodable image.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
