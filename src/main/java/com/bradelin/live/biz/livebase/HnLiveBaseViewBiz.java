/*
 * Base for live-room UI helpers. Subclasses decide how layout height changes and outside touches
 * toggle the input bar, emoji panel and toolbar. onBack and hideSoftKeyBoard give a shared way to
 * collapse them all, and onBack hides the keyboard through the input view's window token.
 */
package com.bradelin.live.biz.livebase;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lqr.emoji.EmotionLayout;

/**
 * 直播间界面处理的基类:输入框、表情面板与软键盘
 */
public abstract class HnLiveBaseViewBiz {

    /**
     * 根据布局高度变化判断键盘显示/隐藏
     */
    public abstract void onLayoutChnage(int bottom, int oldBottom, RelativeLayout mRlInput, EmotionLayout mElEmotion,
                                        RelativeLayout mLlState, LinearLayout toolbarLayout, Context context,
                                        int minKeyboardHeight, ImageView ivEmoj);

    /**
     * 点击输入框以外的区域
     */
    public abstract void onTouch(View view, EmotionLayout mElEmotion, RelativeLayout mRlInput, LinearLayout toolbarLayout,
                                 RelativeLayout mLlState, Context context);

    /**
     * 离开直播间前收起输入框、表情面板和键盘
     */
    public void onBack(View mRlInput, View toolbarLayout, EmotionLayout mElEmotion, long delay, int type, String state, Context context) {
        if (mElEmotion != null) {
            mElEmotion.setVisibility(View.GONE);
        }
        // The toolbar is shown again only if the input bar was visible, so a back press with the
        // bar already hidden leaves the toolbar as it was.
        if (mRlInput != null && mRlInput.getVisibility() == View.VISIBLE) {
            mRlInput.setVisibility(View.GONE);
            if (toolbarLayout != null) {
                toolbarLayout.setVisibility(View.VISIBLE);
            }
        }
        hideSoftKeyBoard(mRlInput, context);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyBoard(View view, Context context) {
        // Null arguments return without doing anything. The keyboard is hidden for whatever window
        // the view is attached to.
        if (view == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
