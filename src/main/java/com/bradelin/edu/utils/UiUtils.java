/*
 * Resolves a string resource id through the application context held by BaseApplication.
 */
package com.bradelin.edu.utils;

import com.bradelin.edu.base.BaseApplication;

public class UiUtils {

    public static String getString(int resId) {
        return BaseApplication.getContext().getString(resId);
    }
}
