/*
 * Int-dp overload that delegates to ScreenUtils.dp2px, so it rounds the same way.
 */
package com.bradelin.edu.utils;

import android.content.Context;

public class SizeUtils {

    public static int dp2px(Context context, int dp) {
        return ScreenUtils.dp2px(context, dp);
    }
}
