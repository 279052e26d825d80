/*
 * Downloads an APK in the background. onStartCommand starts one OkHttp call at a time, the network
 * callback streams the body to a file while reporting percentages, and post moves every outcome
 * onto the main thread. One progress code carries the state, with -1 for failure, 0 to 100 for
 * progress and 101 for completion; the main-thread runnable maps it onto the static DownApk
 * listener. Further starts are ignored while mCall is set, and onDestroy cancels a call still in
 * flight.
 */
package com.bradelin.edu.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.bradelin.edu.utils.LogUtils;
import com.bradelin.music.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * app 更新下载:extra apk_url,用 OkHttp 下载到 外部存储/download/<文件名>,
 * 进度(0-100)、完成、失败在主线程回调给 setDownApk 设置的 DownApk
 */
public class DownAPKService extends Service {

    /**
     * The listener is static, and it is read on the main thread as each update is delivered, so a
     * listener set after the download starts still gets the later updates.
     */
    private static DownApk downApk;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Call mCall;
    /**
     * Holds the last percentage sent; it starts at -1 so that the first 0 is still delivered.
     */
    private int mProgress = -1;

    public interface DownApk {
        void onDownErrors();

        void onDownloading(int position);

        void onDownFinsh();
    }

    public static void setDownApk(DownApk apk) {
        downApk = apk;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("apk_url");
        // A missing URL, or a download already running, ends the command without starting
        // anything.
        if (url == null || mCall != null) {
            return START_NOT_STICKY;
        }
        final File file = new File(Environment.getExternalStorageDirectory() + "/download/", FileUtils.getNameFromUrl(url));
        LogUtils.w("下载链接:" + url + " -> " + file);
        mCall = new OkHttpClient().newCall(new Request.Builder().url(url).build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancel from onDestroy also arrives in onFailure; skipping it avoids reporting
                // an error for a deliberate stop.
                if (!call.isCanceled()) post(-1);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx response goes through the same cleanup as an I/O error, by way of
                    // the catch below.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    file.getParentFile().mkdirs();
                    // contentLength is -1 when the server sends no length; then no percentages are
                    // posted, only the final 101.
                    long total = response.body().contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // Example: 4096 of 8192 bytes gives 4096*100/8192 = 50.
                                // Multiplying before dividing, in long, keeps small fractions from
                                // truncating to 0.
                                post((int) (done * 100 / total));
                            }
                        }
                    }
                    // This is reached only after both streams have closed, so the file is complete
                    // when onDownFinsh fires.
                    post(101);
                } catch (IOException e) {
                    // Deletes the partial file so that an incomplete APK is not left on disk.
                    file.delete();
                    post(-1);
                } finally {
                    // Closes the response on every path, including the HTTP error thrown before
                    // any reading.
                    response.close();
                }
            }
        });
        return START_NOT_STICKY;
    }

    /**
     * progress: -1 失败, 0-100 下载中(只在变化时通知), 101 完成
     */
    private void post(final int progress) {
        if (progress >= 0 && progress <= 100) {
            // post is called from OkHttp's thread for every 8192-byte chunk; skipping repeats
            // means each percentage reaches the main thread only once.
            if (progress == mProgress) return;
            mProgress = progress;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A failed download lets the next start try again.
                if (progress < 0) mCall = null;
                // The listener is looked up when the runnable runs, not when it is posted.
                if (downApk == null) return;
                if (progress < 0) {
                    downApk.onDownErrors();
                } else if (progress > 100) {
                    downApk.onDownFinsh();
                } else {
                    downApk.onDownloading(progress);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
