/*
 * Counts started activities through application lifecycle callbacks: each start adds one, each
 * stop removes one, and any positive count means the app is in the foreground. init must register
 * the callbacks before the count means anything; onDestroy unregisters them and resets it to zero.
 */
package com.bradelin.music.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 记录应用是否有 Activity 在前台
 */
public class ForegroundManager implements Application.ActivityLifecycleCallbacks {

    private static final ForegroundManager instance = new ForegroundManager();
    private int startedCount;

    public static ForegroundManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void onDestroy(Application application) {
        application.unregisterActivityLifecycleCallbacks(this);
        startedCount = 0;
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Never goes below zero, so a stop for an activity started before init cannot leave the
        // count negative.
        if (startedCount > 0) startedCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
