// Stand-in for ImagePicker (com.lzy.imagepicker.util.Utils): status bar height.
package com.lzy.imagepicker.util;

import android.app.Activity;

public class Utils {

    public static int getStatusHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
