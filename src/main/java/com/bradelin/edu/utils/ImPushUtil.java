/*
 * One shared wrapper around JPush. init must run first; until it does, resumePush does nothing.
 */
package com.bradelin.edu.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送封装
 */
public class ImPushUtil {

    private static final ImPushUtil instance = new ImPushUtil();
    private Context mContext;

    public static ImPushUtil getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Storing the application context means no activity passed in is kept alive.
        mContext = context.getApplicationContext();
        JPushInterface.init(mContext);
    }

    /** 推送被停止时恢复 */
    public void resumePush() {
        if (mContext != null && JPushInterface.isPushStopped(mContext)) {
            JPushInterface.resumePush(mContext);
        }
    }
}
