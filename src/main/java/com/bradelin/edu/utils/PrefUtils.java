/*
 * All values live in one private preferences file named "config", opened through the application
 * context on each call. Writes use apply, so a new value can be read at once while the disk write
 * happens in the background.
 */
package com.bradelin.edu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradelin.edu.base.BaseApplication;

/**
 * SharedPreferences 存取
 */
public class PrefUtils {

    private static final String PREF_NAME = "config";

    private static SharedPreferences getSp() {
        return BaseApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        // Reading with getInt a key that was stored as a string throws ClassCastException.
        return getSp().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public static void removeValue(String key) {
        getSp().edit().remove(key).apply();
    }
}
