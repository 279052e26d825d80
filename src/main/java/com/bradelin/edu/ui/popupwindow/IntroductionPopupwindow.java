/*
 * Shows a bottom popup that displays an introduction text in an XRichText view. The constructor
 * dims the host activity window and builds the view, and every close goes through dismiss, which
 * restores the window.
 */
package com.bradelin.edu.ui.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.widget.richtext.XRichText;
import com.bradelin.edu.zhibo.StringUtil;

public class IntroductionPopupwindow extends PopupWindow implements View.OnClickListener {

    private Activity mActivity;
    private String introduce = "";

    /**
     * The text is stored before introductionPopupwindow runs because that method reads it. The
     * window is dimmed as soon as the object is built, not when it is shown.
     */
    public IntroductionPopupwindow(Activity mActivity, String introduce) {
        this.mActivity = mActivity;
        this.introduce = introduce;
        backgroundAlpha(0.5f, this.mActivity);
        introductionPopupwindow();
    }

    /**
     * 设置背景透明度
     */
    private void backgroundAlpha(float bgAlpha, Activity activity) {
        // Writes the alpha to the activity window. FLAG_DIM_BEHIND is cleared only for exactly 1
        // and added for any other value.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 复写关闭事件
     */
    @Override
    public void dismiss() {
        // Restores full opacity after the popup closes so the activity is not left dimmed.
        super.dismiss();
        backgroundAlpha(1, mActivity);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void introductionPopupwindow() {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_introduction, null);
        TextView tv_introduction = (TextView) view.findViewById(R.id.tv_introduction);
        View viewLayout = view.findViewById(R.id.viewLayout);
        viewLayout.setOnClickListener(this);
        tv_introduction.setOnClickListener(this);
        XRichText xrv_local = view.findViewById(R.id.tv_video_introduce);
        // Null or empty text is skipped, leaving the XRichText with whatever the layout gives it.
        if (StringUtil.isNotEmpty(introduce))
            xrv_local.setText(introduce);
        // 设置PopupWindow的视图内容
        setContentView(view);
        // 设置PopupWindow弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体可点击
        setFocusable(true);
        //设置点击外部可隐藏
        setOutsideTouchable(true);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.AnimBottom);
        final IntroductionPopupwindow popupwindow = this;
        // A touch released above pop_layout's top edge closes the popup. All touches on the root
        // view are consumed.
        view.setOnTouchListener((v, event) -> {
            int height = v.findViewById(R.id.pop_layout).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    popupwindow.dismiss();
                }
            }
            return true;
        });
    }

    @Override
    public void onClick(View v) {
        // The tv_introduction label and the viewLayout area both close the popup.
        switch (v.getId()) {
            case R.id.tv_introduction:
                dismiss();
                break;
            case R.id.viewLayout:
                dismiss();
                break;
        }
    }
}
