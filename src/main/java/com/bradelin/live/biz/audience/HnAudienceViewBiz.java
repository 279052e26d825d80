/*
 * Drives the audience-side live room UI. Layout height changes and outside touches slide the chat
 * input bar and the state bar in or out, the emoji panel is wired to the text field, socket
 * messages go to the danmaku manager, and the top-left info and input views can be reset. The show
 * and hide slides share the isOpenAnim flag, so while one slide runs, a further call to either
 * method starts nothing.
 */
package com.bradelin.live.biz.audience;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.utils.ScreenUtils;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.live.biz.livebase.HnLiveBaseViewBiz;
import com.bradelin.live.model.bean.HnReceiveSocketBean;
import com.bradelin.live.widget.danmu.DanmakuActionManager;
import com.lqr.emoji.EmotionKeyboard;
import com.lqr.emoji.EmotionLayout;

public class HnAudienceViewBiz extends HnLiveBaseViewBiz {

    private String TAG = "HnAnchorViewBiz";
    /**
     * True from an animator's start until its end; both slide methods check it before starting.
     */
    private boolean isOpenAnim = false;

    public HnAudienceViewBiz() {

    }

    /**
     * 判断键盘隐藏，显示用
     *
     * @param bottom
     * @param oldBottom
     * @param mRlInput
     * @param mElEmotion
     * @param mLlState
     * @param toolbarLayout
     * @param context
     * @param minKeyboardHeight
     * @param ivEmoj
     */
    @Override
    public void onLayoutChnage(final int bottom, int oldBottom, final RelativeLayout mRlInput
            , final EmotionLayout mElEmotion, final RelativeLayout mLlState, final LinearLayout toolbarLayout
            , Context context, int minKeyboardHeight, final ImageView ivEmoj) {
        // Compares the new and old bottom edges; a zero on either side is ignored. Example:
        // oldBottom 1800, bottom 1000, minKeyboardHeight 300 gives a drop of 800 > 300, so the
        // input bar slides out and the emoji button returns to the smile icon. Changes no larger
        // than minKeyboardHeight match neither branch.
        if (bottom != 0 && oldBottom != 0 && oldBottom - bottom > minKeyboardHeight) {
            animateToHide(mRlInput, context);
            if (ivEmoj != null) {
                ivEmoj.setImageResource(R.mipmap.smile);
            }

            //键盘显示
        } else if (bottom != 0 && oldBottom != 0 && bottom - oldBottom > minKeyboardHeight) {
            // The state bar is hidden and the toolbar restored only while the emoji panel is
            // closed; the input bar slides in either way.
            if (null != mElEmotion && mElEmotion.getVisibility() == View.GONE) {
                if (null != mLlState && mLlState.getVisibility() == View.VISIBLE) {
                    mLlState.setVisibility(View.GONE);
                }
                if (null != toolbarLayout && toolbarLayout.getVisibility() == View.GONE) {
                    toolbarLayout.setVisibility(View.VISIBLE);
                }
            }

            animateToShow(mRlInput, context);
        }
    }

    @Override
    public void onTouch(View view, EmotionLayout mElEmotion, RelativeLayout mRlInput
            , LinearLayout toolbarLayout, RelativeLayout mLlState, Context context) {
        // Touches on an EditText, or while the input bar is hidden, change nothing; otherwise the
        // toolbar returns, the input bar and emoji panel are hidden, the keyboard closes and the
        // state bar slides back in.
        if (!(view instanceof EditText) && mRlInput.getVisibility() == View.VISIBLE) {
            toolbarLayout.setVisibility(View.VISIBLE);
            mRlInput.setVisibility(View.GONE);
            if (mElEmotion.getVisibility() == View.VISIBLE) {
                mElEmotion.setVisibility(View.GONE);
            }
            hideSoftKeyBoard(mRlInput, context);
            animateToShow(mLlState, context);
        }
    }

   public void initEmotionKeyboard(BaseActivity activity, RelativeLayout mRlRoot, final ImageView ivEmoj, EditText etContent, final EmotionLayout mElEmotion) {

        EmotionKeyboard mEmotionKeyboard = EmotionKeyboard.with(activity);
        mEmotionKeyboard.bindToContent(mRlRoot);
        mEmotionKeyboard.bindToEmotionButton(ivEmoj);// 设置表情按钮
        mEmotionKeyboard.bindToEditText(etContent);//设置文本编辑框
        mEmotionKeyboard.setEmotionLayout(mElEmotion);
        mEmotionKeyboard.setOnEmotionButtonOnClickListener(new EmotionKeyboard.OnEmotionButtonOnClickListener() {
            @Override
            public boolean onEmotionButtonOnClickListener(View view) {
                // The icon follows the panel's visibility at click time: not shown gives the
                // keyboard icon, shown gives the smile icon.
                if (!mElEmotion.isShown()) {

                    ivEmoj.setImageResource(R.mipmap.keyboard);
                } else if (mElEmotion.isShown()) {
                    ivEmoj.setImageResource(R.mipmap.smile);
                }
                return false;
            }
        });
    }

    /**
     * Margins are applied only when the layout params support them; other params leave the view
     * untouched.
     */
    public void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * 显示动画
     * @param mRlInput
     */
    public void animateToShow(final View mRlInput, Context context) {
        // Starts one view height plus 20dp above the resting place and slides to 0 over 300 ms.
        // Example: height 120px, with 20dp converting to 60px, starts at -180px.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mRlInput, "translationY", -(mRlInput.getHeight() + ScreenUtils.dp2px(context, 20.0F)), 0.0F);
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                isOpenAnim = false;
            }

            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                isOpenAnim = true;
            }
        });
        // Skipped while another slide runs, so overlapping calls do not fight over translationY.
        if (!isOpenAnim)
            animator.start();
    }

    private void animateToHide(final View mRlInput, Context context) {
        // Mirror of animateToShow: moves from 0 to the same offset above, where the view stays
        // until a show slide runs.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mRlInput, "translationY", 0.0F, -(mRlInput.getHeight() + ScreenUtils.dp2px(context, 20.0F)));
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                isOpenAnim = false;
            }

            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                isOpenAnim = true;
            }
        });
        if (!isOpenAnim)
            animator.start();
    }

    public void setDanmu(DanmakuActionManager danmakuActionManager, Object object) {
        // The cast throws if object is not a HnReceiveSocketBean; a null object is skipped.
        HnReceiveSocketBean hnReceiveSocketBean = (HnReceiveSocketBean) object;
        if (hnReceiveSocketBean != null) {
            danmakuActionManager.addDanmu(hnReceiveSocketBean);
        }
    }

    public void clearLeftTopViewData(Context context, FrescoImageView mImg_avatar, TextView mTxt_administrator_name, TextView tv_anchor_count
            , TextView tv_audience_count) {
        mImg_avatar.setImageURI("111");
        mTxt_administrator_name.setText("");
        tv_anchor_count.setText(" ");
        tv_audience_count.setVisibility(View.GONE);

    }

    public void clearInputView(FragmentActivity activity ,EditText mEditTextBody, RelativeLayout mRlInput, LinearLayout toolbarLayout
            , EmotionLayout mElEmotion, ToggleButton mTbMake,RelativeLayout mLlState) {
        // The text is cleared and the toggle unchecked every time; the collapse steps, the same as
        // in onTouch, run only while the input bar is visible.
        mEditTextBody.setText("");
        if (mRlInput.getVisibility() == View.VISIBLE) {
            toolbarLayout.setVisibility(View.VISIBLE);
            mRlInput.setVisibility(View.GONE);
            if (mElEmotion.getVisibility() == View.VISIBLE) {
                mElEmotion.setVisibility(View.GONE);
            }
            hideSoftKeyBoard(mRlInput, activity);
            animateToShow(mLlState, activity);
        }
        mTbMake.setChecked(false);
    }
}
