/*
 * Static Android helpers. They read the app's version code from PackageManager, convert dp to px
 * with rounding, open the dialer with a number, and report whether one fixed package is installed.
 */
package com.bradelin.edu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class SystemUtil {

    /** 当前应用版本号 */
    public static int packageCode(Context context) {
        try {
            // Returns the version code of the app's own package; if the package cannot be found,
            // the catch returns 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static int dp2px(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 打开拨号界面 */
    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL only fills the number into the dialer; the user still places the call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static boolean isQQClientAvailable(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and the
            // catch turns that into false.
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
