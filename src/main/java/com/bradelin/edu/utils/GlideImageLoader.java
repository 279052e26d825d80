/*
 * Loads images for the image picker through Glide. Paths starting with "http" go to Glide as URL
 * strings, and other paths as local file Uris; the width and height arguments are ignored.
 */
package com.bradelin.edu.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    /**
     *  展示缩略图
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(path.startsWith("http")?path: Uri.fromFile(new File(path)))
                .into(imageView);
    }

    /**
     * 展示预览图
     */
    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)                             //配置上下文
                .load(path.startsWith("http")?path:Uri.fromFile(new File(path)))      //设置图片路径
                .into(imageView);
    }

    /**
     * The empty body leaves Glide's memory cache as it is when the picker asks for it to be
     * cleared.
     */
    @Override
    public void clearMemoryCache() {

    }
}
