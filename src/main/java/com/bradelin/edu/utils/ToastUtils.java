/*
 * Shows short toasts through the application context from BaseApplication, either at the default
 * position or centred. The resource-id overloads resolve the text and delegate to the String
 * versions.
 */
package com.bradelin.edu.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.bradelin.edu.base.BaseApplication;

public class ToastUtils {

    public static void showToastShort(int resId) {
        showToastShort(BaseApplication.getContext().getString(resId));
    }

    public static void showToastShort(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showCenterToast(int resId) {
        showCenterToast(BaseApplication.getContext().getString(resId));
    }

    public static void showCenterToast(String msg) {
        Toast toast = Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero x and y offsets places the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
