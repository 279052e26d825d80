// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAParser): reads an asset or URL on a worker thread and
// hands an SVGAVideoEntity (or an error) to the completion on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        mContext = context.getApplicationContext();
    }

    public void parse(final String assetsName, final ParseCompletion callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    deliver(read(mContext.getAssets().open(assetsName)), callback);
                } catch (IOException e) {
                    deliver(null, callback);
                }
            }
        }).start();
    }

    public void parse(final URL url, final ParseCompletion callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    deliver(read(url.openStream()), callback);
                } catch (IOException e) {
                    deliver(null, callback);
                }
            }
        }).start();
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private void deliver(final byte[] data, final ParseCompletion callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Any non-empty byte stream counts as success in this stub and is handed over
                // without being decoded, unlike SVGAPlayer, which decodes the file and calls
                // onError when it is not valid SVGA data.
                if (data == null || data.length == 0) callback.onError();
                else callback.onComplete(new SVGAVideoEntity(data));
            }
        });
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
