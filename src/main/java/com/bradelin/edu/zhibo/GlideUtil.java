/*
 * Static helpers that load an image from any source Glide accepts into an ImageView, with
 * placeholder and error images. Each helper first asks isHasPermission whether the app holds
 * WRITE_EXTERNAL_STORAGE and builds the request for that case. Most of them turn disk caching off
 * when the permission is missing. Every request is bound to the application context, so it follows
 * the application lifecycle rather than an activity's.
 */
package com.bradelin.edu.zhibo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bradelin.edu.EduApplication;
import com.bradelin.edu.R;

public class GlideUtil {
    /**
     * 通用图片加载
     *
     * @param url       图片
     * @param imageView imageview
     */
    public static void show(Object url, ImageView imageView) {
        // Both branches build the same request, so the permission result does not change this
        // load.
        if (isHasPermission(EduApplication.getContext(),
                "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // The placeholder shows while loading, and the error image if the load fails.
            Glide.with(EduApplication.getContext()).load(url).placeholder(R.drawable.load_failure)
                    .error(R.drawable.load_failure).into(imageView);
        } else {
            Glide.with(EduApplication.getContext()).load(url).placeholder(R.drawable.load_failure)
                    .error(R.drawable.load_failure).into(imageView);
        }
    }


    /**
     * 按指定宽高加载图片
     *
     * @param url       图片
     * @param width     宽
     * @param height    高
     * @param imageView imageview
     */
    public static void show(Object url, int width, int height, ImageView imageView) {
        if (isHasPermission(EduApplication.getContext(),
                "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // override fixes the decoded size to width by height, and dontAnimate shows the image
            // without a fade.
            Glide.with(EduApplication.getContext()).load(url)
                    .placeholder(R.drawable.ic_video_default_cover)
                    .dontAnimate()
                    .override(width, height)
                    .error(R.drawable.ic_video_default_cover).into(imageView);
        } else {
            // Without the permission, nothing is written to the disk cache.
            Glide.with(EduApplication.getContext()).load(url)
                    .placeholder(R.drawable.ic_video_default_cover)
                    .dontAnimate()
                    .override(width, height)
                    .error(R.drawable.ic_video_default_cover)
                    .diskCacheStrategy(DiskCacheStrategy.NONE) //禁用磁盘缓存
                    .into(imageView);
        }
    }

    /**
     * 通用图片加载(占位图)
     *
     * @param url      图片
     * @param resource 占位图
     * @param iv       imagview
     */
    public static void show(Object url, int resource, ImageView iv) {
        if (isHasPermission(EduApplication.getContext(),
                "android.permission.WRITE_EXTERNAL_STORAGE")) {
            Glide.with(EduApplication.getContext()).load(url).placeholder(resource)
                    .error(resource).into(iv);
        } else {
            // The caller's resource serves as both placeholder and error image; without the
            // permission disk caching is off.
            Glide.with(EduApplication.getContext()).load(url).placeholder(resource)
                    .error(resource).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);
        }
    }

    /**
     * 通用图片加载
     *
     * @param url       图片
     * @param imageView imageview
     */
    public static void showCircle(Object url, ImageView imageView) {
        if (isHasPermission(EduApplication.getContext(),
                "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // No circular transform is applied; this loads like show(Object, ImageView), except
            // that the no-permission branch turns disk caching off.
            Glide.with(EduApplication.getContext()).load(url).placeholder(R.drawable.load_failure)
                    .error(R.drawable.load_failure).into(imageView);
        } else {
            Glide.with(EduApplication.getContext()).load(url)
                    .placeholder(R.drawable.load_failure)
                    .error(R.drawable.load_failure)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }
    }

    /**
     * 头像图片加载
     *
     * @param imagePath 图片路径
     * @param mImage    ImageView
     */
    public static void showAvatarCircle(Object imagePath, ImageView mImage) {
        if (isHasPermission(EduApplication.getContext(),
                "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // SOURCE caches the original downloaded data on disk.
            Glide.with(EduApplication.getContext()).load(imagePath)
                    .placeholder(R.mipmap.icon_header)
                    .error(R.mipmap.icon_header)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(mImage);
        } else {
            // Without the permission no placeholder is set and disk caching is left at Glide's
            // default; only the error image falls back to the header icon.
            Glide.with(EduApplication.getContext()).load(imagePath)
                    .error(R.mipmap.icon_header)
                    .dontAnimate()
                    .into(mImage);
        }
    }

    /**
     * 通用图片加载(占位图)
     *
     * @param url       图片路径
     * @param resource  加载未加载图片
     * @param imageView 图片
     */
    public static void showCircle(Object url, int resource, ImageView imageView) {
        if (isHasPermission(EduApplication.getContext(),
                "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // Memory cache is skipped in both branches, so each call reads from disk or the source
            // again.
            Glide.with(EduApplication.getContext()).load(url)
                    .skipMemoryCache(true)  //跳过内存缓存
                    .placeholder(resource)
                    .error(resource)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)  //只缓存转换后的图片
                    .into(imageView);
        } else {
            Glide.with(EduApplication.getContext()).load(url)
                    .skipMemoryCache(true)  //跳过内存缓存
                    .placeholder(resource)
                    .error(resource)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)  //禁用磁盘缓存
                    .into(imageView);
        }
    }

    /**
     * 判断是否有某项权限
     *
     * @param context        上下文
     * @param permissionName 权限
     * @return true为有权限，反之
     */
    public static boolean isHasPermission(Context context, String permissionName) {
        try {
            // Asks the package manager about this app's own package. A denied permission returns
            // false, and so does any exception, which sends callers to their no-permission branch.
            return context.getPackageManager().checkPermission(permissionName, context.getPackageName())
                    == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            return false;
        }
    }

}
