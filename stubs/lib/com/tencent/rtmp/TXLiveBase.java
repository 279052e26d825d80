// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp.TXLiveBase): SDK-wide settings. There is no licence
// service: a licence given here is never checked nor treated as valid.
package com.tencent.rtmp;

import android.content.Context;
import android.util.Log;

public class TXLiveBase {

    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private static boolean sConsoleEnabled;
    private static int sLogLevel;

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public static void setConsoleEnabled(boolean enabled) {
        sConsoleEnabled = enabled;
    }

    /** 0 最详细 ... 数值越大输出越少 */
    public static void setLogLevel(int level) {
        sLogLevel = level;
    }

    public void setLicence(Context context, String url, String key) {
        log(2, "licence set, not validated: " + url);
    }

    static void log(int level, String message) {
        if (sConsoleEnabled && level >= sLogLevel) Log.i("TXLive", message);
    }
}
