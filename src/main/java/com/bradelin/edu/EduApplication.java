/*
 * Application subclass that, when the process starts, publishes static access points: the
 * instance, the application context, the main thread id and a main-thread Handler. It then sets up
 * foreground tracking, logging, the download cache path, the WeChat API, the image picker's crop
 * settings, the Tencent live licence and push. The static gift list and coin count let screens
 * share these values. All of these statics are assigned in onCreate, so they read as null or 0
 * until it has run.
 */
package com.bradelin.edu;

import android.content.Context;
import android.os.Handler;

import com.bradelin.edu.api.download.AppStoragePath;
import com.bradelin.edu.api.download.MD5Tools;
import com.bradelin.edu.api.download.StorageUtils;
import com.bradelin.edu.base.BaseApplication;
import com.bradelin.edu.constains.Constant;
import com.bradelin.edu.ui.bean.GiftListModel;
import com.bradelin.edu.utils.GlideImageLoader;
import com.bradelin.edu.utils.ImPushUtil;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.SystemUtil;
import com.bradelin.music.manager.ForegroundManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.music.player.lib.util.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.rtmp.TXLiveBase;

import java.util.List;

public class EduApplication extends BaseApplication {
    private String TAG = "EduApplication";
    /**
     * baseApplication 实例模型
     */
    private static EduApplication instance;
    /**
     * Application context, which outlives any single activity.
     */
    public static Context mContext;
    /**
     * Taken in onCreate, which runs on the main thread, so it can be compared with Process.myTid()
     * to tell whether the current thread is the main one.
     */
    private static int mMainThreadId;
    /**
     * A Handler built without a Looper binds to the current thread's looper; because onCreate runs
     * on the main thread, posts run on the UI thread.
     */
    private static Handler mMainThreadHandler;

    public static EduApplication getInstance() {
        return instance;
    }
    public static Context getContext() {
        return mContext;
    }

    public static int getMainThreadId() {
        return mMainThreadId;
    }

    public static Handler getMainHandler() {
        return mMainThreadHandler;
    }

    private IWXAPI mWxApi;//微信分享

    public static List<GiftListModel.InfoBean> getInfoBean() {
        return infoBean;
    }

    public static void setInfoBean(List<GiftListModel.InfoBean> infoBean) {
        EduApplication.infoBean = infoBean;
    }

    /**
     * Shared between screens; it stays null until setInfoBean is called.
     */
    public static List<GiftListModel.InfoBean> infoBean;

    public static int getmCoin() {
        return mCoin;
    }

    public static void setmCoin(int mCoin) {
        EduApplication.mCoin = mCoin;
    }

    /**
     * Shared coin count; it is 0 until setmCoin is called.
     */
    public static int mCoin;

    @Override
    public void onCreate() {
        super.onCreate();
        // Foreground tracking starts before the other setup and is paired with the onDestroy call
        // in onTerminate.
        ForegroundManager.getInstance().init(this);
        // Assigned after super.onCreate and the foreground init, so getInstance returns null
        // inside those calls.
        instance = this;
        mContext = this.getApplicationContext();
        mMainThreadId = android.os.Process.myTid();
        mMainThreadHandler = new Handler();//得到一个主线程的handler
        LogUtils.init(false, "Edu");
        initConfig();
        initWeChat();
        initImagePicker();
        //腾讯云初始化
        TXLiveBase.setConsoleEnabled(true);
        TXLiveBase.setLogLevel(1);
        // The live SDK takes its licence URL and key from Constant before any live feature is
        // used.
        TXLiveBase.getInstance().setLicence(this, Constant.licenceURL, Constant.licenceKey);
        if ("".equals("imusicPublish")) {
            Logger.IS_DEBUG = false;
            com.video.player.lib.utils.Logger.IS_DEBUG = false;
        }
        // Push starts last, after the context and the other statics are set.
        ImPushUtil.getInstance().init(this);
    }
    void initConfig() {
        // The path is the cache directory plus a folder named by a fixed hash of
        // "com.bradelin.download", so it is the same on every run.
        AppStoragePath.setCachePath(StorageUtils.getCacheDirectory(this) + "/" + MD5Tools.hashKeyForDisk("com.bradelin.download"));
    }



    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, so this release does not run on
        // real devices.
        ForegroundManager.getInstance().onDestroy(this);
    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // The crop frame and the saved output all use one 450dp size, so both the crop and the
        // saved file come out square.
        imagePicker.setFocusWidth(SystemUtil.dp2px(450,this));                            //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(SystemUtil.dp2px(450,this));
        imagePicker.setOutPutX(SystemUtil.dp2px(450,this));                                //保存文件的宽度。单位像素
        imagePicker.setOutPutY(SystemUtil.dp2px(450,this));
    }

    private void initWeChat() {
        // The signature check is on, and registerApp with the same app id must follow before the
        // API can share.
        mWxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID" ,true);
        mWxApi.registerApp("WECHAT_APP_ID");
    }

    /**
     * Returns null until initWeChat has run in onCreate.
     */
    public IWXAPI getmWxApi() {
        return mWxApi;
    }

}
