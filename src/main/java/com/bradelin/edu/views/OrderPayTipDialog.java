/*
 * Shows a fixed-width payment tip dialog with a title, a close icon and either a single left
 * button or a pair of buttons. The constructor inflates the layout and wires the close icon.
 * Callers then chain setters and pick a mode with one of the setClickListen overloads. Those
 * overloads swap visibility between the single-button container and the two-button row, and they
 * attach listeners that run the callback and then dismiss. The State field, set by the constructor
 * and by each overload, decides whether closing also notifies the single-option callback.
 */
package com.bradelin.edu.views;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.utils.HnDimenUtil;

public class OrderPayTipDialog extends Dialog{


    /**
     * Set only by newInstance, it holds the last instance created that way; the chaining setters
     * return this field rather than the receiver.
     */
    private static OrderPayTipDialog dialog;


    /**
     *  1
     *   一个选项
     */
    public static final int ONE_STATE = 1;

    /**
     *   2
     *   两个选项
     */
    public static final int TWO_STATE = 2;
    /**
     *  状态
     */
    private  int State = ONE_STATE;


    public Context context;

    public TextView mTvContent;

    public TextView mTvLeft;

    private  ImageView iv_close;

    public TextView mTvSecondLeft;

    public TextView mTvSecondRight;

    private OneSelDialog mOneSelDialog;

    private TwoSelDialog mTwoSelDialog;


    /**
     *   第一个选项
     */
    private  RelativeLayout mrlLeft;

    /**
     *    两个选项容器
     */
    private  LinearLayout mLlRight;

    public  static OrderPayTipDialog newInstance(Context context) {
        // Storing the instance here is what makes the setters return it; a dialog built directly
        // with the constructor leaves this field unchanged, so its setters return null or an
        // earlier instance.
        dialog = new OrderPayTipDialog(context);
        return dialog;
    }

    /**
     * Shows this dialog and returns it.
     */
    public OrderPayTipDialog showDialog() {
        show();
        return this;
    }

    public OrderPayTipDialog(@NonNull Context context) {
        super(context, R.style.PXDialog);
        this.context = context;
        // Starting in TWO_STATE means the close icon skips closeClick until
        // setClickListen(OneSelDialog) switches the state.
        State = TWO_STATE;
        init();
    }


    private void init() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.order_pay_tip_dialog, null));
        mrlLeft = (RelativeLayout) findViewById(R.id.mrlLeft);
        mLlRight = (LinearLayout) findViewById(R.id.mLlRight);
        mTvContent = (TextView) findViewById(R.id.mTvTitle);
        mTvLeft = (TextView) findViewById(R.id.mTvLeft);
        mTvSecondLeft = (TextView) findViewById(R.id.mTvSecondLeft);
        mTvSecondRight = (TextView) findViewById(R.id.mTvSecondRight);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = HnDimenUtil.dp2px(context, 300);
        window.setAttributes(params);
        // The close icon dismisses. In single-option mode it also calls OneSelDialog.closeClick.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (State == ONE_STATE && mOneSelDialog != null) {
                    mOneSelDialog.closeClick();
                }
                dismiss();
            }
        });
    }


    public OrderPayTipDialog setCanceledOnOutside(boolean cancelable) {
        // The touch-outside flag is applied to the receiver, but the call reports null when
        // newInstance has never run.
        if (dialog != null) {
            setCanceledOnTouchOutside(cancelable);
            return dialog;
        }
        return null;
    }

    public OrderPayTipDialog setContent(String content) {
        if (mTvContent != null) {
            mTvContent.setText(content);
            return dialog;
        }
        return null;
    }


    public OrderPayTipDialog setLeftText(String leftText) {
        if (mTvLeft != null) {
            mTvLeft.setText(leftText);
            return dialog;
        }
        return null;
    }

    /**
     * Takes a color value passed straight to setTextColor, unlike setSecondRightText with a color,
     * which resolves a color resource id.
     */
    public OrderPayTipDialog setLeftTextColor(int color) {
        if (mTvLeft != null) {
            mTvLeft.setTextColor(color);
            return dialog;
        }
        return null;
    }

    /**
     * Expects a drawable resource id, applied as the background of the whole single-option
     * container.
     */
    public OrderPayTipDialog setLeftBgDrawable(int drawable) {
        if (mrlLeft != null) {
            mrlLeft.setBackgroundResource(drawable);
            return dialog;
        }
        return null;
    }


    public OrderPayTipDialog setSecondRightText(String rightText) {
        if (mTvSecondRight != null) {
            mTvSecondRight.setText(rightText);
            return dialog;
        }
        return null;
    }

    public OrderPayTipDialog setSecondRightText(String rightText, @ColorRes int color) {
        if (mTvSecondRight != null) {
            mTvSecondRight.setText(rightText);
            mTvSecondRight.setTextColor(context.getResources().getColor(color));
            return dialog;
        }
        return null;
    }

    /**
     * After this call the close icon also reports closeClick; a later TwoSelDialog call sets
     * TWO_STATE again and stops that, even though mOneSelDialog is kept.
     */
    public OrderPayTipDialog setClickListen(final OneSelDialog oneSelDialog) {
        this.mOneSelDialog = oneSelDialog;
        State = ONE_STATE;
        // Both overloads set visibility for both containers, so switching modes in either order
        // shows exactly one of them.
        mrlLeft.setVisibility(View.VISIBLE);
        mLlRight.setVisibility(View.GONE);
        // The whole container is the click target, not just its text view.
        mrlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oneSelDialog != null) {
                    oneSelDialog.sureClick();
                }
                if (isShowing())
                    dismiss();
            }
        });
        return dialog;
    }


    public OrderPayTipDialog setClickListen(final TwoSelDialog twoSelDialog) {
        this.mTwoSelDialog = twoSelDialog;
        State = TWO_STATE;
        mrlLeft.setVisibility(View.GONE);
        mLlRight.setVisibility(View.VISIBLE);
        mTvSecondLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (twoSelDialog != null) {
                    twoSelDialog.leftClick();
                }
                // Dismisses only while the dialog is on screen, so a callback that already closed
                // it causes no second dismiss.
                if (isShowing())
                    dismiss();
            }
        });
        mTvSecondRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (twoSelDialog != null) {
                    twoSelDialog.rightClick();
                }
                if (isShowing())
                    dismiss();
            }
        });
        return dialog;
    }

    public interface OneSelDialog{
        void sureClick();

        //关闭弹框
        void closeClick();
    }

    public interface TwoSelDialog{
        void leftClick();
        void rightClick();
    }




}
