/*
 * Forwards to ScreenUtils.dp2px with the same arguments and result.
 */
package com.bradelin.edu.utils;

import android.content.Context;

public class HnDimenUtil {

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }
}
