/*
 * Plays a goods item's live stream full screen. getInitData reads goods_id and asks
 * GoodsDetailPresenter for the item; its success callback passes the product id to
 * PullLivePresenter. The returned pull address is decrypted and given to the HnTxPullLiveManager
 * singleton, which plays into the video view and reports back through the HnTXPullLiveObserver
 * methods. mHnTxPullLiveManager stays null until that chain finishes, so the lifecycle hooks check
 * it before pausing, resuming or destroying. A loading overlay covers stalls and hides on success;
 * close opens LivesDetailActivity for the same product.
 */
package com.bradelin.edu.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.constains.Constant;
import com.bradelin.edu.ui.bean.CreateOrderModel;
import com.bradelin.edu.ui.bean.GoodsDetailModel;
import com.bradelin.edu.ui.bean.LivePullModel;
import com.bradelin.edu.ui.callback.IGoodsDetailView;
import com.bradelin.edu.ui.callback.IPullLIveView;
import com.bradelin.edu.ui.presenter.GoodsDetailPresenter;
import com.bradelin.edu.ui.presenter.PullLivePresenter;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.RSAUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.utils.UiUtils;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.live.biz.tencent.pull.HnTXPullLiveObserver;
import com.bradelin.live.biz.tencent.pull.HnTxPullLiveManager;
import com.bradelin.live.model.event.HnLiveEvent;
import com.bradelin.live.util.HnLiveConstants;
import com.bradelin.live.widget.HnLoadingAnimView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播拉流界面
 */
public class LiveFullScreenActivity extends BaseActivity implements IGoodsDetailView, IPullLIveView, HnTXPullLiveObserver {

    /**
     * 拉流视频路径
     */
    private String mVideoPath;
    /**
     * 拉流管理器
     */
    private HnTxPullLiveManager mHnTxPullLiveManager;

    /**
     * Surface the stream plays into; it is passed to the manager on init, on retries after
     * failures and network recovery, and on destroy.
     */
    @BindView(R.id.video_view)
    TXCloudVideoView mVideoView;
    @BindView(R.id.mLoadAnim)
    HnLoadingAnimView mLoadAnim;
    @BindView(R.id.mTvLoad)
    TextView mTvLoad;
    @BindView(R.id.mLlLoad)
    LinearLayout mLlLoad;
    @BindView(R.id.live_frame_bg)
    RelativeLayout liveFrameBg;
    @BindView(R.id.fiv_header)
    FrescoImageView fivHeader;

    private GoodsDetailPresenter mGoodsDetailPresenter;
    private PullLivePresenter mPullLivePresenter;
    private String token;
    private String goods_id;
    /**
     * Set when the goods detail arrives; the close button needs it to open the detail screen for
     * the same product.
     */
    private  GoodsDetailModel  mGoodsDetailModel;


    @Override
    public int getContentViewId() {
        return R.layout.activity_live_full_screen;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        mGoodsDetailPresenter = new GoodsDetailPresenter(this);
        mGoodsDetailPresenter.setGoodsDetailView(this);

        mPullLivePresenter = new PullLivePresenter(this);
        mPullLivePresenter.setPullLiveView(this);

        token = PrefUtils.getString("TOKEN", "");
    }

    @Override
    public void getInitData() {
        // A missing or empty goods_id ends the flow with a data error toast, so no stream is ever
        // requested.
        goods_id = getIntent().getStringExtra("goods_id");
        if (StringUtils.isNotEmpty(goods_id, true)) {
            mGoodsDetailPresenter.getGoodsDetailData(goods_id);
        } else {
            ToastUtils.showToastShort(R.string.data_error);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        //继续直播拉流
        startPullLive();
        LogUtils.i(TAG, "拉流走入onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停直播拉流
        stopPullLive();
    }

    /**
     * Pause and resume act only once rsetUpdateUi has stored the manager, so any onResume, onPause
     * or onStop before then does nothing.
     */
    private void stopPullLive() {
        if (mHnTxPullLiveManager != null) mHnTxPullLiveManager.onPullPause();
    }

    private void startPullLive() {
        // Resumes without a view argument, unlike the retry paths, which pass mVideoView.
        if (mHnTxPullLiveManager != null) mHnTxPullLiveManager.onPullResume();

    }

    @Override
    public void onStop() {
        super.onStop();
        //停止直播拉流
        stopPullLive();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The overlay is hidden first. The observer is then detached through getInstance directly,
        // so this also runs when no stream was ever started.
        setAnimStatue(false, "");
        if (mHnTxPullLiveManager != null) mHnTxPullLiveManager.onPullDestory(mVideoView);
        HnTxPullLiveManager.getInstance().detach(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStartPullLiveIng() {

    }

    @Override
    public void onPulliveFail(int errorCode, String errorMessage, Object extraObj) {
        LogUtils.i(TAG, "拉流失败:" + errorCode);
        // 2105 and 2104 toast only on their first occurrence: isNetBusy is set here and never
        // reset, so later ones are just logged.
        if (errorCode == 2105 || errorCode == 2104) {
            if (!isNetBusy) {
                isNetBusy = true;
                ToastUtils.showToastShort(getString(R.string.live_anchor_network_bed));
            }
        } else if (errorCode == -2301) {
            setAnimStatue(true, UiUtils.getString(R.string.live_anchor_network_bed));
            if (mHnTxPullLiveManager != null) mHnTxPullLiveManager.onPullResume(mVideoView);
        } else if (errorCode == 2007) {
            setAnimStatue(true, UiUtils.getString(R.string.live_anchor_network_bed));
        }
    }

    @Override
    public void onPullSuccess(int successCode, String message, Object extraObj) {
        LogUtils.i(TAG, "拉流成功:" + successCode);
        // 2003 posts a Liveing_reflesh_view HnLiveEvent carrying "2" on EventBus and hides the
        // overlay; 2004 only hides it; other codes are only logged.
        if (successCode == 2003) {
            EventBus.getDefault().post(new HnLiveEvent(0, HnLiveConstants.EventBus.Liveing_reflesh_view, "2"));
            setAnimStatue(false, "");
        } else if (successCode == 2004) {
            setAnimStatue(false, "");
        }
    }

    @Override
    public void onNetWorkState(int state) {
        LogUtils.i(TAG, "网络状态:" + state);
        // States 1 and 0 retry the pull only when the manager exists and getAnimatorStatue() is
        // true. -1 shows the overlay only if the manager reports this activity in the foreground.
        // Other states are only logged.
        if (state == 1 || state == 0) {
            if (mLoadAnim != null && mHnTxPullLiveManager != null && mLoadAnim.getAnimatorStatue()) {
                mHnTxPullLiveManager.onPullResume(mVideoView);
            }
        } else if (state == -1) {
            if (mHnTxPullLiveManager != null && mHnTxPullLiveManager.isRunningForeground(this)) {
                setAnimStatue(true, UiUtils.getString(R.string.live_audience_network_bed));
            }
        }
    }

    private boolean isReturn = false;
    /**
     * Limits the 2105/2104 toast to once per activity instance.
     */
    private boolean isNetBusy = false;

    /**
     * Returns early if any overlay view is null. Showing sets the text, starts the animation and
     * makes the container visible; hiding clears the text, hides the container and stops the
     * animation.
     */
    private void setAnimStatue(boolean show, String message) {
        if (mLlLoad == null || mTvLoad == null || mLoadAnim == null) return;
        if (show) {
            mTvLoad.setText(message);
            mLoadAnim.startAnimator();
            mLlLoad.setVisibility(View.VISIBLE);
        } else {
            mTvLoad.setText("");
            mLlLoad.setVisibility(View.GONE);
            mLoadAnim.stopAnimator();
        }
    }

    @Override
    public void onGetGoodsDetailDataSuccess(GoodsDetailModel mGoodsDetailModel) {
        // A null model ends the flow without a toast, so the stream never starts.
        if (mGoodsDetailModel==null){
            return;
        }
        this.mGoodsDetailModel = mGoodsDetailModel;
        // Second request of the chain: the product id is sent as text with the "RTMP" type, e.g.
        // product id 15 becomes "15".
        mPullLivePresenter.getPullLiveDataList("RTMP", String.valueOf(mGoodsDetailModel.getProduct_id()));
    }

    @Override
    public void onGetGoodsDetailSuccess(GoodsDetailModel mGoodsDetailModel) {

    }

    @Override
    public void onCollectSuccess(Object o) {

    }

    @Override
    public void onFollowsTeacherSuccess(Object o) {

    }

    @Override
    public void onCancleCollectSuccess(Object o) {

    }

    @Override
    public void onCancleFollowsTeacherSuccess(Object o) {

    }

    @Override
    public void onCommentTeacherSuccess(Object o) {

    }

    @Override
    public void onAddCartSuccess(Object o) {

    }

    @Override
    public void onBuyVideoOrBooksSuccess(CreateOrderModel mCreateOrderModel) {

    }

    @Override
    public void onBuyVideoOrBooksByOtherSuccess(CreateOrderModel mCreateOrderModel) {

    }

    @Override
    public void onApplyLiveSuccess(Object o) {

    }

    @Override
    public void onClcikTeacherSuccess(Object o) {

    }

    @Override
    public void onCancleClcikTeacherSuccess(Object o) {

    }

    @Override
    public void onGetLivePullDataSuccess(LivePullModel mLivePushModel) {
        // A null model, an empty pull string and a decryption failure all end with the same
        // can_not_play_video_now toast and leave the manager null.
        if (mLivePushModel != null) {
            String pull = mLivePushModel.getPull();
            if (StringUtils.isNotEmpty(pull, true)) {
                try {
                    // The pull address is decrypted with the RSA private key. If decryption
                    // throws, the stack trace is printed, a toast is shown and the stream never
                    // starts.
                    mVideoPath = RSAUtils.decrypt(Constant.RSA_PRIVATE_KEY, pull);
                    // Logs only "***" or an empty string, so the decrypted path itself never
                    // reaches the log.
                    Log.e("视频层数据******：", ":" + (TextUtils.isEmpty(mVideoPath) ? "" : "***"));
                    rsetUpdateUi();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToastShort(R.string.can_not_play_video_now);
                }

            } else {
                ToastUtils.showToastShort(R.string.can_not_play_video_now);
            }
        } else {
            ToastUtils.showToastShort(R.string.can_not_play_video_now);
        }
    }

    @Override
    public void onGetLivePullDataFail(String failMessage) {
        ToastUtils.showToastShort(R.string.can_not_play_video_now);
    }

    public void rsetUpdateUi() {
        // Hides the overlay and attaches this activity as observer before the singleton is
        // initialised with the path and view and told to start. The manager that startPullLive
        // returns is the one the lifecycle hooks later use.
        setAnimStatue(false, "");
        HnTxPullLiveManager.getInstance().attach(this);
        mHnTxPullLiveManager = HnTxPullLiveManager.getInstance().init(this, mVideoPath, mVideoView).startPullLive();
    }

    /**
     * Reacts to ACTION_CLOSE_SYSTEM_DIALOGS broadcasts whose reason extra is "homekey", but takes
     * no action in that branch.
     */
    private BroadcastReceiver mHomeReceiver = new BroadcastReceiver() {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (!TextUtils.isEmpty(reason)) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        //Home键

                    }

                }
            }
        }
    };

    @OnClick({R.id.mLoadAnim, R.id.tv_close})
    public void onViewClicked(View view) {
        // mLoadAnim clicks are consumed with no effect. tv_close starts LivesDetailActivity with
        // the product id as goods_id only when the detail has loaded, and finishes in both cases.
        switch (view.getId()) {
            case R.id.mLoadAnim:
                break;
            case R.id.tv_close:
                Intent intent=new Intent(LiveFullScreenActivity.this,LivesDetailActivity.class);
                if (mGoodsDetailModel != null) {
                    startActivity(intent.putExtra("goods_id",String.valueOf(mGoodsDetailModel.getProduct_id())));
                }
                finish();
                break;
        }
    }
}
