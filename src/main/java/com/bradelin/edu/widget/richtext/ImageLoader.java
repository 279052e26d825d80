/*
 * Declares the single call XRichText uses to fetch one image by URL.
 */
package com.bradelin.edu.widget.richtext;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * XRichText 的图片下载器，在子线程中调用
 */
public interface ImageLoader {
    Bitmap getBitmap(String url) throws IOException;
}
