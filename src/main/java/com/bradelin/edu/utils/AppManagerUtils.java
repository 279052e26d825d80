/*
 * Keeps one process-wide list of live activities in the order they were added. The finish methods
 * loop over a copy, so the loop is not disturbed if finishing leads to removeActivity.
 */
package com.bradelin.edu.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理,BaseActivity 创建时加入、销毁时移除
 */
public class AppManagerUtils {

    private static final AppManagerUtils instance = new AppManagerUtils();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManagerUtils getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact class only, so subclasses keep running, and every open instance of
            // that class is finished.
            if (activity.getClass().equals(cls)) activity.finish();
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
