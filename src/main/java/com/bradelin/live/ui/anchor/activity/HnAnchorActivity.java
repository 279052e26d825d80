/*
 * Runs the anchor's side of a live room: onCreateNew starts the camera preview, then getInitData
 * checks the product_id extra and fires three independent requests, for room permissions, for
 * goods detail that supplies the fan count, and for push data through PushLivePresenter.
 * onGetLivePushDataSuccess decrypts the returned push address and starts TXLivePusher. The back
 * key posts an exit message on EventBus and finishes, camera switching arrives as an HnLiveEvent,
 * and onDestroy stops pushing and preview.
 */
package com.bradelin.live.ui.anchor.activity;

import android.os.Bundle;

import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.base.BaseApplication;
import com.bradelin.edu.base.baselist.EventBusBean;
import com.bradelin.edu.constains.Constant;
import com.bradelin.edu.ui.bean.GoodsDetailModel;
import com.bradelin.edu.ui.bean.LiveCheckPermissionModel;
import com.bradelin.edu.ui.bean.LiveHandlePermissionModel;
import com.bradelin.edu.ui.bean.LivePushModel;
import com.bradelin.edu.ui.callback.IPushLIveView;
import com.bradelin.edu.ui.presenter.PushLivePresenter;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.RSAUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.live.biz.websocket.HnWebscoketConstants;
import com.bradelin.live.model.event.HnLiveEvent;
import com.bradelin.live.ui.anchor.fragment.HnAnchorInfoFragment;
import com.bradelin.live.util.HnLiveConstants;
import com.bradelin.live.util.SendMessageUtils;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主播直播间:摄像头预览 + 推流,上层为 HnAnchorInfoFragment(聊天、礼物、管理)
 */
public class HnAnchorActivity extends BaseActivity implements IPushLIveView, ITXLivePushListener {

    private TXCloudVideoView mVideoView;
    private TXLivePusher mLivePusher;
    private PushLivePresenter mPushLivePresenter;
    private String product_id;

    @Override
    public int getContentViewId() {
        return R.layout.live_activity_anchor;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        EventBus.getDefault().register(this);
        mVideoView = (TXCloudVideoView) findViewById(R.id.video_view);
        // The listener is set before the preview starts so no push event is missed, and the
        // preview runs while the push address is still being fetched.
        mLivePusher = new TXLivePusher(this);
        mLivePusher.setConfig(new TXLivePushConfig());
        mLivePusher.setPushListener(this);
        mLivePusher.startCameraPreview(mVideoView);
        mPushLivePresenter = new PushLivePresenter(this);
        mPushLivePresenter.setPushLiveView(this);
    }

    @Override
    public void getInitData() {
        product_id = getIntent().getStringExtra("product_id");
        // The return matters because finish() does not end this method; without it the requests
        // below would go out with an empty id.
        if (!StringUtils.isNotEmpty(product_id, true)) {
            ToastUtils.showToastShort(R.string.data_error);
            finish();
            return;
        }
        getLiveRoomPermission();
        RequestClient.getInstance().getGoodsDetail(product_id)
                .subscribe(new ProgressSubscriber<GoodsDetailModel>(this, false) {
                    @Override
                    public void onNext(GoodsDetailModel model) {
                        // The info fragment is added only here, once goods detail arrives,
                        // carrying the fan count taken from it.
                        showInfoFragment(model.getTeacher_fans_num());
                    }
                });
        mPushLivePresenter.getPushLiveDataList("RTMP", product_id);
    }

    /**
     * 主播在本直播间的权限,聊天列表点击用户时读取
     */
    private void getLiveRoomPermission() {
        RequestClient.getInstance().checkLiveRoomPermission(product_id)
                .subscribe(new ProgressSubscriber<LiveCheckPermissionModel>(this, false) {
                    @Override
                    public void onNext(LiveCheckPermissionModel model) {
                        // Each numeric flag is turned into text with String.valueOf, so for
                        // example is_black 1 becomes "1", and the result is stored on
                        // BaseApplication.
                        LiveHandlePermissionModel permission = new LiveHandlePermissionModel();
                        permission.setBlack(String.valueOf(model.getIs_black()));
                        permission.setForbiden(String.valueOf(model.getIs_no_words()));
                        permission.setIsAnchor(String.valueOf(model.getIs_anchor()));
                        permission.setManager(String.valueOf(model.getIs_manage()));
                        BaseApplication.setLiveHandlePermissionModel(permission);
                    }
                });
    }

    private void showInfoFragment(String fun_num) {
        // The response can arrive after the user has left; the isFinishing check skips the
        // transaction then, and commitNowAllowingStateLoss avoids the exception a normal commit
        // throws once state is saved.
        if (isFinishing()) return;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, HnAnchorInfoFragment.newInstance(product_id, fun_num))
                .commitNowAllowingStateLoss();
    }

    @Override
    public void onGetLivePushDataSuccess(LivePushModel model) {
        // A null model or an empty push field stops here with a toast, leaving only the camera
        // preview running.
        if (model == null || !StringUtils.isNotEmpty(model.getPush(), true)) {
            ToastUtils.showToastShort(R.string.data_error);
            return;
        }
        try {
            //推流地址解密
            String pushUrl = RSAUtils.decrypt(Constant.RSA_PRIVATE_KEY, model.getPush());
            // startPusher reports failure as a non-zero return rather than an exception, so it is
            // checked apart from the catch below.
            if (mLivePusher.startPusher(pushUrl) != 0) {
                ToastUtils.showToastShort(R.string.data_error);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToastShort(R.string.data_error);
        }
    }

    @Override
    public void onGetLivePushDataFail(Object o) {
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        LogUtils.i(TAG, "推流事件:" + event);
        // Negative event codes are treated as errors and shown as a network toast; all others are
        // only logged.
        if (event < 0) {
            ToastUtils.showToastShort(R.string.live_anchor_network_bed);
        }
    }

    /**
     * 通知直播间主播已下播,关闭 socket 并退出
     */
    private void stopLive() {
        // Builds the exit message from values saved in PrefUtils, with VIP falling back to "0" and
        // the other keys to empty strings.
        String exit = SendMessageUtils.getWebSocketMsg(product_id, "exit", PrefUtils.getString("NICKNAME", ""), HnWebscoketConstants.Anchor_Push,
                PrefUtils.getString("ID", ""), PrefUtils.getString("VIP", "0"), PrefUtils.getString("HEADING", ""), "", "", "");
        // The exit message is handed to whichever subscriber handles ANCHOR_STOP_LIVE rather than
        // sent from here.
        EventBus.getDefault().post(new EventBusBean(0, "ANCHOR_STOP_LIVE", exit));
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so every back press goes through stopLive and posts
        // the exit message before closing.
        stopLive();
    }

    @Subscribe
    public void onEventBusCallBack(HnLiveEvent event) {
        if (event != null && HnLiveConstants.EventBus.Switch_Camera.equals(event.getType())) {
            mLivePusher.switchCamera();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The listener is cleared first so no push callback reaches an activity being destroyed,
        // then pushing stops before the camera preview is released.
        mLivePusher.setPushListener(null);
        mLivePusher.stopPusher();
        mLivePusher.stopCameraPreview(true);
    }
}
