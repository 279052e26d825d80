/*
 * Runs the app's main screen: three tab fragments (home, find, user) are shown in one container
 * through FragmentTabAdapter, and start-up work is driven from here as well. getInitData asks for
 * privacy consent unless it is already stored. Network requests start only once consent exists:
 * push is resumed, the version is checked and user info is fetched. A newer version leads through
 * UpdateDialog and a storage permission request to DownAPKService, which reports back through the
 * DownApk callbacks until the APK is handed to the installer. EventBus messages start, bind, use
 * and stop the websocket service, whose binder fills the client fields shared by those handlers.
 */
package com.bradelin.edu.ui;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.bradelin.edu.EduApplication;
import com.bradelin.edu.R;
import com.bradelin.edu.adapter.FragmentTabAdapter;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.receiver.DownAPKService;
import com.bradelin.edu.ui.bean.AppVersionModel;
import com.bradelin.edu.ui.bean.UserInfoModel;
import com.bradelin.edu.ui.fragment.home.NewHomeFragment;
import com.bradelin.edu.ui.fragment.home.NewHomeUserFragment;
import com.bradelin.edu.utils.ImPushUtil;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.SystemUtil;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.views.PermissionAndPrivacyDialogTip;
import com.bradelin.edu.views.UpdateDialog;
import com.bradelin.live.biz.websocket.AnchorJWebSocketClient;
import com.bradelin.live.biz.websocket.AnchorJWebSocketClientService;
import com.bradelin.music.utils.FileUtils;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.manager.SqlLiteCacheManager;
import com.music.player.lib.model.MusicPlayerConfig;
import com.video.player.lib.manager.VideoPlayerManager;
import com.video.player.lib.manager.VideoWindowManager;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMainActivity extends BaseActivity implements DownAPKService.DownApk {

    /**
     * Bundle keys under which the three fragments are saved in onSaveInstanceState and read back
     * in onCreateNew; both sides must use the same strings.
     */
    private static final String HOME_KEY = "homeFragment";
    private static final String FIND_KEY = "findFragment";
    private static final String USER_KEY = "homeUserFragment";
    private NewHomeFragment homeFragment;
    private FindFragment findFragment;
    private NewHomeUserFragment homeUserFragment;

    private android.widget.TextView tvTabOne;
    private android.widget.TextView tvTabThree;
    private android.widget.TextView tvTabTwo;
    private android.widget.ImageView ivTabOne;
    private android.widget.ImageView ivTabTwo;
    private android.widget.ImageView ivTabThree;
    private android.widget.LinearLayout ll_tab_one;
    private android.widget.LinearLayout ll_tab_two;
    private android.widget.LinearLayout ll_tab_three;
    /**
     * The list order is the tab index passed to setCurrentFragment: 0 home, 1 find, 2 user. Both
     * onViewClicked and OnTabChanged rely on this order.
     */
    private ArrayList<Fragment> fragments;
    private FragmentTabAdapter tabAdapter;
    /**
     * app版本更新
     */
    private String updateUrl = "";

    /**
     * Flag for the double-back exit. exit() sets it on the first press and mHandler clears it 2000
     * ms later. Being static, it is shared by every instance of this activity.
     */
    private static boolean isExit = false;

    /**
     * Any message delivered here only clears isExit; exit() posts the one delayed message.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            isExit = false;
        }

    };
    /**
     * The one update dialog, reused for the update prompt, the download progress and the failure
     * state; null means none is shown, and removeAppLoading resets it.
     */
    private UpdateDialog appLoading = null;
    /**
     * These fields are filled in serviceConnection.onServiceConnected. The send-message events
     * check that client is non-null before they call sendMsg on jWebSClientService.
     */
    private AnchorJWebSocketClientService jWebSClientService;
    private AnchorJWebSocketClient client;
    private AnchorJWebSocketClientService.JWebSocketClientBinder binder;
    /**
     * Kept so that the stop paths call stopService with the same intent that was bound.
     */
    private Intent bindIntent;

    /**
     * Looks up the tab views and builds the fragment list, either restoring the saved instances or
     * creating three new ones. The list and the container R.id.fl_layout are then given to
     * FragmentTabAdapter. initListener registers on tabAdapter, so it must run after the adapter
     * exists.
     */
    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        EventBus.getDefault().register(this);
        tvTabOne = (TextView) findViewById(R.id.tv_tab_one);
        tvTabTwo = (TextView) findViewById(R.id.tv_tab_two);
        tvTabThree = (TextView) findViewById(R.id.tv_tab_three);
        ivTabOne = (ImageView) findViewById(R.id.iv_tab_one);
        ivTabTwo = (ImageView) findViewById(R.id.iv_tab_two);
        ivTabThree = (ImageView) findViewById(R.id.iv_tab_three);
        ll_tab_one = (LinearLayout) findViewById(R.id.ll_tab_one);
        ll_tab_two = (LinearLayout) findViewById(R.id.ll_tab_two);
        ll_tab_three = (LinearLayout) findViewById(R.id.ll_tab_three);
        fragments = new ArrayList<>();

        //如果当前界面是横竖屏切换之后从新创建的实例
        if (savedInstanceState != null) {
            LogUtils.w("横竖屏");
            // Restored fragments go through addToList, so a missing one is skipped rather than
            // added as null. In that case the list holds fewer than three entries and the later
            // entries move to lower indices.
            homeFragment = (NewHomeFragment) getSupportFragmentManager().getFragment(savedInstanceState, HOME_KEY);
            findFragment = (FindFragment) getSupportFragmentManager().getFragment(savedInstanceState, FIND_KEY);
            homeUserFragment = (NewHomeUserFragment) getSupportFragmentManager().getFragment(savedInstanceState, USER_KEY);
            addToList(homeFragment);
            addToList(findFragment);
            addToList(homeUserFragment);
        } else {
            homeFragment = new NewHomeFragment();
            findFragment = new FindFragment();
            homeUserFragment = new NewHomeUserFragment();
            fragments.add(homeFragment);
            fragments.add(findFragment);
            fragments.add(homeUserFragment);
        }

        // From here on, switching tabs goes only through tabAdapter.setCurrentFragment.
        tabAdapter = new FragmentTabAdapter(this, fragments, R.id.fl_layout);

        initListener();
    }

    /**
     * 向fragments中添加fragment
     *
     * @param fragment 可能从之前的NewMainActivity保存下来的fragment
     */
    private void addToList(Fragment fragment) {
        // Keeps null out of the list the adapter receives.
        if (fragment != null) {
            fragments.add(fragment);
        }
        LogUtils.w("fragmentList数量" + fragments.size());
    }

    /**
     * Each non-null fragment is stored through the fragment manager under the key that onCreateNew
     * reads back. After that, the one-argument super.onSaveInstanceState saves the rest of the
     * state.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        //在当前的NewMainActivity销毁之前，保存fragment实例
        if (homeFragment != null) {
            getSupportFragmentManager().putFragment(outState, HOME_KEY, homeFragment);
        }
        if (findFragment != null) {
            getSupportFragmentManager().putFragment(outState, FIND_KEY, findFragment);
        }

        if (homeUserFragment != null) {
            getSupportFragmentManager().putFragment(outState, USER_KEY, homeUserFragment);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Routes through the two-argument override, so the fragments are saved on either call
        // path. The persistent bundle is passed as null and is not read there.
        onSaveInstanceState(outState, null);
    }

    /**
     * 接口获取
     */
    @Override
    public void getInitData() {
        // The dialog call returns at once if consent is already stored, and initConfig runs either
        // way. Requests start here only when consent was stored earlier; otherwise the dialog
        // callback starts them, so startRequests runs at most once per launch.
        showPrivacyTip();
        initConfig();
        if ("1".equals(PrefUtils.getString("PRIVACY_AGREED", ""))) {
            startRequests();
        }

        // A launch URI carrying an id query parameter, e.g. one ending in ?id=42, opens
        // LivesDetailActivity with goods_id "42". A missing or blank id does nothing.
        Uri data = getIntent().getData();
        if (data != null) {
            String queryParameter = data.getQueryParameter("id");
            if (StringUtils.isNotEmpty(queryParameter, true)) {
                startActivity(new Intent(this, LivesDetailActivity.class).putExtra("goods_id", queryParameter));
            }
        }

    }

    /**
     * 首次启动先请用户同意隐私政策和注册协议,不同意则退出
     */
    private void showPrivacyTip() {
        // A stored "1" means consent was given before. Any other value, including the "" default,
        // shows the dialog.
        if ("1".equals(PrefUtils.getString("PRIVACY_AGREED", ""))) return;
        PermissionAndPrivacyDialogTip tip = new PermissionAndPrivacyDialogTip(this, new PermissionAndPrivacyDialogTip.OnCallBack() {
            @Override
            public void callBack(int result) {
                // Result 1 means the user agreed: the flag is stored and the requests start. Any
                // other result finishes the activity.
                if (1 == result) {
                    PrefUtils.setString("PRIVACY_AGREED", "1");
                    startRequests();
                } else {
                    finish();
                }
            }
        });
        // 只能由按钮作出选择
        tip.setCancelable(false);
        tip.show();
    }

    /**
     * 用户同意隐私政策后再发起的请求
     */
    private void startRequests() {
        // Push is resumed and the version check runs on every call. User info is fetched only when
        // a non-blank TOKEN is stored.
        ImPushUtil.getInstance().resumePush();
        getAppVersion();
        if (StringUtils.isNotEmpty(PrefUtils.getString("TOKEN", ""), true)) {
            getUserInfo();
        }
    }

    /**
     * 获取app版本
     */
    private void getAppVersion() {
        // Only onNext is overridden, so each result goes straight to showAppVersionPop. Error
        // handling is left to ProgressSubscriber, created here with false.
        RequestClient.getInstance().getAppVersion().subscribe(new ProgressSubscriber<AppVersionModel>(NewMainActivity.this, false) {
            @Override
            public void onNext(AppVersionModel appVersionModel) {
                showAppVersionPop(appVersionModel);
            }
        });
    }


    /**
     * 初始化工具类
     */
    private void initConfig() {

        // Video playback loops, and the manager is told which activity reopens the most recent
        // video window.
        VideoPlayerManager.getInstance().setLoop(true)
                .setPlayerActivityClassName(NewVideosDetailActivity.class.getCanonicalName()); //用于播放最近一次视频窗口的activity
        MusicPlayerConfig config = MusicPlayerConfig.Build()
                .setDefaultAlarmModel(0)
                .setDefaultPlayModel(0);

        // Every play-info callback writes the track into the history cache. Once initialization
        // finishes, the floating jukebox window is created only if a track is already current.
        // unInitialize in onDestroy undoes this setup.
        MusicPlayerManager.getInstance().init(getApplicationContext())
                .setMusicPlayerConfig(config)
                .setNotificationEnable(false)
                .setLockForeground(true)
                .setPlayerActivityName(AudioPlayActivity.class.getCanonicalName())
                .setPlayInfoListener((info, status) -> {
                    //监听音乐播放情况 以便于存储历史播放音乐
                    SqlLiteCacheManager.getInstance().insertHistroyAudio(info);
                }).initialize(this, () -> {
            if (MusicPlayerManager.getInstance().getCurrentPlayerMusic() != null) {
                MusicPlayerManager.getInstance().createWindowJukebox();
            }
        });
    }

    @Override
    public void onDownErrors() {
        // Called by DownAPKService after setDownApk registered this activity. The service is
        // stopped and the dialog switches to its failure state with a retry button.
        downLoadFailed();
    }

    /**
     * app下载失败
     */
    private void downLoadFailed() {
        stopService(new Intent(NewMainActivity.this, DownAPKService.class));
        appLoading.downloadFailure();
        appLoading.setConfirm(getString(R.string.update_immediately) + "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry repeats the storage request with code 1000, which restarts the download if
                // permission is granted.
                AndPermission.with(NewMainActivity.this).requestCode(1000).permission(Permission.STORAGE)
                        .callback(permissionListener).start();
            }
        }).show();
    }

    @Override
    public void onDownloading(int position) {
        // Forwards the service's progress value to the dialog.
        downLoading(position);
    }

    @Override
    public void onDownFinsh() {
        // Dismisses the dialog, stops the service, then opens the APK at the external storage
        // directory + "/download/" + the file name taken from updateUrl. This path must match
        // where DownAPKService writes the file.
        removeAppLoading();
        stopService(new Intent(NewMainActivity.this, DownAPKService.class));
        openFile(new File(Environment.getExternalStorageDirectory() + "/download/" + FileUtils.getNameFromUrl(updateUrl)), NewMainActivity.this);
    }


    /**
     * 关闭提示的下载框
     */
    private void removeAppLoading() {
        if (appLoading != null) {
            appLoading.removeLoading();
            appLoading = null;
        }
    }

    private void openFile(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
            //在AndroidMainfest中的android:authorities值
            Uri uriForFile = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", file);
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }


    public void downLoading(final int position) {
        // The service may call back off the main thread, so dialog work is posted to the UI
        // thread. The first call creates a non-cancelable progress dialog; later calls only move
        // its bar to position.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (appLoading == null) {
                    appLoading = new UpdateDialog(NewMainActivity.this);
                    appLoading.setProgressBar(position);
                    appLoading.setCancelable(false);
                    appLoading.show();
                } else {
                    appLoading.setProgressBar(position);
                }
            }
        });
    }


    @OnClick({R.id.ll_tab_one, R.id.ll_tab_two, R.id.ll_tab_three})
    public void onViewClicked(View view) {
        // The second layout tab opens index 2 (user) and the third opens index 1 (find), matching
        // the highlighting in OnTabChanged.
        switch (view.getId()) {

            case R.id.ll_tab_one:
                tabAdapter.setCurrentFragment(0);
                break;
            case R.id.ll_tab_three:
                tabAdapter.setCurrentFragment(1);
                break;
            case R.id.ll_tab_two:
                tabAdapter.setCurrentFragment(2);
                break;
        }
    }


    protected void initListener() {
        // Every change first resets all three tabs to grey text and unselected icons, then
        // highlights the one matching index. An index outside 0–2 leaves all three unselected.
        tabAdapter.setOnTabChangeListener(new FragmentTabAdapter.OnTabChangeListener() {
            @Override
            public void OnTabChanged(int index) {

                tvTabOne.setTextColor(getResources().getColor(R.color.color_999999));
                tvTabTwo.setTextColor(getResources().getColor(R.color.color_999999));
                tvTabThree.setTextColor(getResources().getColor(R.color.color_999999));
                ivTabOne.setImageResource(R.mipmap.home_n);
                ivTabTwo.setImageResource(R.mipmap.icon_my_unselet);
                ivTabThree.setImageResource(R.mipmap.find_n);

                switch (index) {
                    case 0:
                        tvTabOne.setTextColor(getResources().getColor(R.color.color_397DF4));
                        ivTabOne.setImageResource(R.mipmap.home_y);
                        break;
                    case 1:
                        tvTabThree.setTextColor(getResources().getColor(R.color.color_397DF4));
                        ivTabThree.setImageResource(R.drawable.find_y);
                        break;
                    case 2:
                        tvTabTwo.setTextColor(getResources().getColor(R.color.color_397DF4));
                        ivTabTwo.setImageResource(R.mipmap.icon_my_selet);
                        break;
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches default handling; exit() decides, and false is returned either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void exit() {
        // The first press shows a tip and arms isExit for 2000 ms; a second press inside that
        // window finishes the activity. Presses at 0 ms and 1500 ms close it, while presses at 0
        // ms and 2500 ms each show the tip again.
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, getString(R.string.return_desktop_tip), Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
        }
    }

    /**
     * 判断当前APP版本是否是最新的
     *
     * @param appVersionModel appVersionModel
     */
    private void showAppVersionPop(AppVersionModel appVersionModel) {

        // With no URL no update is offered, and neither updateUrl nor the UPDATE_URL preference is
        // touched.
        if (StringUtils.isEmpty(appVersionModel.getUrl())) {
            return;
        }

        // The installed version code is compared with the server's, which arrives as a string and
        // is parsed to an int. An update is offered only when the server code is greater, e.g.
        // installed 12 against server "13".
        int code = SystemUtil.packageCode(NewMainActivity.this);
        int getCode = Integer.valueOf(appVersionModel.getVersionCode());

        // The URL is kept even when no update is needed: in the field for a later download and in
        // the UPDATE_URL preference.
        updateUrl = appVersionModel.getUrl();

        PrefUtils.setString("UPDATE_URL", updateUrl);
        if (code < getCode) {
            // If a dialog already exists, only its confirm button is reset and shown again, so
            // just one update dialog exists at a time.
            if (appLoading == null) {
                appLoading = new UpdateDialog(NewMainActivity.this);
                appLoading.builder();
                appLoading.setCancelable(false);
                appLoading.setCanceledOnTouchOutside(false);

                appLoading.setConfirm(getString(R.string.update_immediately) + "", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AndPermission.with(NewMainActivity.this).requestCode(1000).permission(Permission.STORAGE)
                                .callback(permissionListener).start();
                    }
                }).show();
            } else {
                appLoading.setConfirm(getString(R.string.update_immediately) + "", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AndPermission.with(NewMainActivity.this).requestCode(1000).permission(Permission.STORAGE)
                                .callback(permissionListener).start();
                    }
                }).show();
            }
        }
    }


    /**
     * Only request code 1000 starts a download: the dialog switches to its download state,
     * DownAPKService starts with the apk_url extra, and this activity registers to receive its
     * DownApk callbacks. Any other code, or a denial, shows the permission toast.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。
            if (requestCode == 1000) {
                appLoading.download();
                Intent intent = new Intent(NewMainActivity.this, DownAPKService.class);
                intent.putExtra("apk_url", updateUrl);
                startService(intent);
                DownAPKService.setDownApk(NewMainActivity.this);
            } else {
                ToastUtils.showToastShort(R.string.please_access_perssion);
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            ToastUtils.showToastShort(R.string.please_access_perssion);
        }
    };


    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Copies vip, phone and nickname into preferences and ignores a null result; onError only
        // defers to ProgressSubscriber.
        RequestClient.getInstance().getUserInfo().subscribe(new ProgressSubscriber<UserInfoModel>(this, false) {
            @Override
            public void onNext(UserInfoModel userInfoModel) {
                if (userInfoModel == null) return;
                PrefUtils.setString("VIP", userInfoModel.getVip());
                PrefUtils.setString("PHONE", userInfoModel.getPhone());
                PrefUtils.setString("NICKNAME", userInfoModel.getNickname());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    /**
     * type ： UPDATE_USER_INFO -------------------------------用户个人信息跟新
     * type : "AUDIENCE_SEND_MESSAGE_DATA"--------------------观众端发送消息
     * type : "ANCHOR_SEND_MESSAGE_DATA"----------------------主播端发送消息
     * type: "START__WEBSOCKET_SERVICE"------------------------开启异常结束服务并开启服务
     * type: "COURSE-------------------------------------------------------切换课程页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(EventBusBean bean) {
        // Delivered on the main thread. A null bean, or a type not listed, is ignored.
        if (bean != null) {
            switch (bean.getType()) {
                case "UPDATE_USER_INFO":
                    getUserInfo();
                    break;
                // Both send events need client to be set, which happens only once the service is
                // bound; otherwise a disconnected toast is shown and the message is dropped.
                case "AUDIENCE_SEND_MESSAGE_DATA":
                    String jsonStr_1 = (String) bean.getObj();
                    if (client != null) {
                        jWebSClientService.sendMsg(jsonStr_1);
                    } else {
                        ToastUtils.showToastShort(R.string.connet_was_disconnet_please_restart_app);
                    }
                    break;
                case "ANCHOR_SEND_MESSAGE_DATA":
                    String jsonStr_2 = (String) bean.getObj();
                    if (client != null) {
                        jWebSClientService.sendMsg(jsonStr_2);
                    } else {
                        ToastUtils.showToastShort(R.string.connet_was_disconnet_please_restart_app);
                    }
                    break;
                // If the service is already running, it is unbound and stopped first, then started
                // and bound again, so a new connection replaces the old one.
                case "START__WEBSOCKET_SERVICE":
                    if (isServiceWorked(EduApplication.getContext(), AnchorJWebSocketClientService.class.getName())) {
                        if (null != serviceConnection) {
                            unbindService(serviceConnection);
                            stopService(bindIntent);
                        }
                    }
                    startJWebSClientService();
                    bindService();
                    break;
                // Besides unbinding and stopping the service, the client and service references
                // are cleared, so later send events show the disconnected toast.
                case "STOP_WEBSOCKET_SERVICE":
                    if (isServiceWorked(EduApplication.getContext(), AnchorJWebSocketClientService.class.getName())) {
                        if (null != serviceConnection) {
                            unbindService(serviceConnection);
                            stopService(bindIntent);
                        }
                    }
                    client = null;
                    jWebSClientService = null;
                    break;
                // The message carried by the event is sent first, while still connected, and only
                // then is the service unbound and stopped.
                case "ANCHOR_STOP_LIVE":
                    String jsonStr_3 = (String) bean.getObj();
                    if (client != null) {
                        jWebSClientService.sendMsg(jsonStr_3);
                    }
                    if (isServiceWorked(EduApplication.getContext(), AnchorJWebSocketClientService.class.getName())) {
                        if (null != serviceConnection) {
                            unbindService(serviceConnection);
                            stopService(bindIntent);
                        }
                    }
                    break;
                // Switches to the home tab at index 0.
                case "COURSE":
                    tabAdapter.setCurrentFragment(0);
                    break;
            }
        }
    }

    /**
     * On binding, the binder's service and its client become the targets of the send events.
     * Disconnection changes nothing here; the fields keep their values until
     * STOP_WEBSOCKET_SERVICE clears them.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            binder = (AnchorJWebSocketClientService.JWebSocketClientBinder) iBinder;
            jWebSClientService = binder.getService();
            client = jWebSClientService.client;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    private void bindService() {
        // bindIntent is kept for the later stopService calls. BIND_AUTO_CREATE creates the service
        // if it is not running.
        bindIntent = new Intent(this, AnchorJWebSocketClientService.class);
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    private void startJWebSClientService() {
        // The service is started as well as bound, so it keeps running after unbinding until
        // stopService is called.
        Intent intent = new Intent(this, AnchorJWebSocketClientService.class);
        startService(intent);
    }

    /**
     * Returns true when a running service whose class name equals serviceName is among the first
     * 30 entries that getRunningServices returns. An empty name returns false.
     */
    public boolean isServiceWorked(Context context, String serviceName) {
        if (TextUtils.isEmpty(serviceName)) {
            return false;
        }
        ActivityManager myManager = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager
                .getRunningServices(30);
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().toString().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and releases the video, window and music managers. The
        // websocket service is unbound and stopped only if it is still running.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        VideoPlayerManager.getInstance().onDestroy();
        VideoWindowManager.getInstance().onDestroy();
        MusicPlayerManager.getInstance().unInitialize(this);
        if (isServiceWorked(EduApplication.getContext(), AnchorJWebSocketClientService.class.getName())) {
            if (null != serviceConnection) {
                unbindService(serviceConnection);
                stopService(bindIntent);
            }
        }
    }

    @Override
    public int getContentViewId() {
        // The layout must contain the tab views looked up in onCreateNew and the fl_layout
        // container.
        return R.layout.activity_new_main;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        // Turns off the immersion bar for this screen.
        return false;
    }

}
