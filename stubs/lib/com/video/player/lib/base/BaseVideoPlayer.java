// Stand-in for the iVideo player library (com.video.player.lib.base.BaseVideoPlayer): the player view, holding the
// surface container mSurfaceView, the bottom controller and an optional cover controller.
package com.video.player.lib.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.video.player.lib.bean.VideoParams;
import com.video.player.lib.controller.DefaultVideoController;
import com.video.player.lib.controller.DetailsCoverController;
import com.video.player.lib.view.VideoTextureView;

public class BaseVideoPlayer extends FrameLayout {

    public FrameLayout mSurfaceView;
    private final DefaultVideoController mVideoController;
    private DetailsCoverController mCoverController;
    private String mDataSource;

    public BaseVideoPlayer(Context context) {
        this(context, null);
    }

    public BaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mSurfaceView = new FrameLayout(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mVideoController = new DefaultVideoController(context);
        addView(mVideoController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** 封面控制器盖在画面上,点击开始播放 */
    public void setVideoCoverController(DetailsCoverController coverController, boolean autoCreateDefault) {
        if (mCoverController != null) removeView(mCoverController);
        mCoverController = coverController;
        if (coverController == null) return;
        coverController.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayVideo();
            }
        });
        addView(coverController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public DetailsCoverController getCoverController() {
        return mCoverController;
    }

    public DefaultVideoController getVideoController() {
        return mVideoController;
    }

    /** 没有全局悬浮小窗 */
    public void setGlobaEnable(boolean enable) {
    }

    /** 没有全屏切换,横竖屏参数不用 */
    public void setScreenParams(String screen) {
    }

    public void setDataSource(String url, String title, String videoId) {
        mDataSource = url;
    }

    /** 标记为当前接收播放器事件的窗口 */
    public void setPlayerWorking(boolean working) {
        if (working) IMediaPlayer.getInstance().addOnPlayerEventListener(this);
    }

    public void setParamsTag(VideoParams params) {
        setTag(params);
    }

    public void startPlayVideo() {
        if (TextUtils.isEmpty(mDataSource)) return;
        IMediaPlayer player = IMediaPlayer.getInstance();
        player.addOnPlayerEventListener(this);
        mVideoController.reset();
        player.startVideoPlayer(mDataSource, getContext());
        VideoTextureView textureView = player.getTextureView();
        mSurfaceView.removeAllViews();
        if (textureView != null) {
            mSurfaceView.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    /** 从头重新播放 */
    public void repaly() {
        startPlayVideo();
    }

    /** 只释放本窗口,不停止播放器 */
    public void onDestroy() {
        if (IMediaPlayer.getInstance().getListener() == this) IMediaPlayer.getInstance().addOnPlayerEventListener(null);
        mSurfaceView.removeAllViews();
    }

    void onPlayerState(int state, String message) {
        mVideoController.onPlayerState(state);
        if (mCoverController != null) {
            boolean showing = state == IMediaPlayer.STATE_PLAY || state == IMediaPlayer.STATE_PAUSE
                    || state == IMediaPlayer.STATE_BUFFER || state == IMediaPlayer.STATE_COMPLETION;
            mCoverController.setVisibility(showing ? GONE : VISIBLE);
        }
        if (message != null) Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    void onTaskRuntime(long total, long current) {
        mVideoController.onTaskRuntime(total, current);
    }
}
