// Stand-in for the iMusic player library (com.music.player.lib.manager.MusicWindowManager): the mini jukebox, a
// small view added to the WindowManager when the overlay permission is granted. Tap opens the player screen
// for the current audio (its id as "goods_id"), the buttons play/pause and close.
package com.music.player.lib.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.bean.MusicStatus;

public class MusicWindowManager {

    private static final MusicWindowManager INSTANCE = new MusicWindowManager();

    private WindowManager mWindowManager;
    private View mWindowView;
    private ImageView mCover;
    private TextView mTitle;
    private TextView mPlayButton;

    public static MusicWindowManager getInstance() {
        return INSTANCE;
    }

    public boolean checkAlertWindowsPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public boolean isWindowShowing() {
        return mWindowView != null;
    }

    public void createMiniJukeBoxToWindown(Context context) {
        if (mWindowView != null || !checkAlertWindowsPermission(context)) return;
        final Context app = context.getApplicationContext();
        int size = (int) (48 * app.getResources().getDisplayMetrics().density);
        LinearLayout view = new LinearLayout(app);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setBackgroundColor(Color.parseColor("#CC000000"));
        mCover = new ImageView(app);
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.addView(mCover, new LinearLayout.LayoutParams(size, size));
        mTitle = button(app, "", null);
        mTitle.setMaxWidth(size * 3);
        mTitle.setSingleLine(true);
        view.addView(mTitle);
        mPlayButton = button(app, "\u25B6", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicPlayerManager.getInstance().playOrPause();
            }
        });
        view.addView(mPlayButton);
        view.addView(button(app, "\u2715", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicPlayerManager.getInstance().onStop();
                removeWindow();
            }
        }));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String activity = MusicPlayerManager.getInstance().getPlayerActivityName();
                BaseAudioInfo audio = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
                if (activity != null && audio != null) {
                    app.startActivity(new Intent().setClassName(app, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("goods_id", String.valueOf(audio.getAudioId())));
                }
            }
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM | Gravity.START;
        params.y = size * 2;
        mWindowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.addView(view, params);
        mWindowView = view;
    }

    private static TextView button(Context context, String text, View.OnClickListener click) {
        TextView view = new TextView(context);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(Color.WHITE);
        view.setText(text);
        if (click != null) view.setOnClickListener(click);
        return view;
    }

    public void updateWindowStatus(MusicStatus status) {
        if (mWindowView == null || status == null) return;
        mTitle.setText(status.getTitle());
        mPlayButton.setText(status.getPlayerStatus() == 2 ? "\u275A\u275A" : "\u25B6");
        if (!TextUtils.isEmpty(status.getCover())) Glide.with(mCover.getContext()).load(status.getCover()).into(mCover);
    }

    public void onVisible() {
        if (mWindowView != null) mWindowView.setVisibility(View.VISIBLE);
    }

    public void onInvisible() {
        if (mWindowView != null) mWindowView.setVisibility(View.GONE);
    }

    void removeWindow() {
        if (mWindowView == null) return;
        mWindowManager.removeView(mWindowView);
        mWindowView = null;
    }
}
