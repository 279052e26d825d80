/*
 * Application that keeps static state for the whole process: the application Context captured in
 * onCreate, the logged-in user model, and the current live-room permission model.
 */
package com.bradelin.edu.base;

import android.app.Application;
import android.content.Context;

import com.bradelin.edu.ui.bean.LiveHandlePermissionModel;
import com.bradelin.edu.ui.bean.LoginModel;

/**
 * 全局 Context 与进程内共享的用户数据
 */
public class BaseApplication extends Application {

    private static Context sContext;
    private static LoginModel mUserBean;
    /** 当前直播间内自己的权限,进入直播间时设置 */
    private static LiveHandlePermissionModel liveHandlePermissionModel;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is stored rather than an activity, so the static reference keeps
        // no screen alive; getContext returns null before this runs.
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static void setmUserBean(LoginModel userBean) {
        mUserBean = userBean;
    }

    public static LiveHandlePermissionModel getLiveHandlePermissionModel() {
        return liveHandlePermissionModel;
    }

    public static void setLiveHandlePermissionModel(LiveHandlePermissionModel model) {
        liveHandlePermissionModel = model;
    }
}
