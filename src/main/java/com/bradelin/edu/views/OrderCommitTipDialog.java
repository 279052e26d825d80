/*
 * Shows a fixed-width tip dialog with a content line and either one or two buttons, built by
 * chaining setters on an instance from newInstance or the constructor. The constructor inflates
 * the layout and looks up the three text views, so every setter works only after construction. A
 * setClickListen overload then picks the mode: the one-callback form hides the left button and
 * wires only the right one, and the two-callback form wires both. Each button click runs its
 * callback first and then dismisses the dialog if it is showing.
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
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.utils.HnDimenUtil;

public class OrderCommitTipDialog extends Dialog{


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

    public TextView mTvRight;

    private OneSelDialog mOneSelDialog;

    private TwoSelDialog mTwoSelDialog;

    public  static OrderCommitTipDialog newInstance(Context context) {
        return new OrderCommitTipDialog(context);
    }

    /**
     * Shows this dialog and returns it.
     */
    public OrderCommitTipDialog showDialog() {
        show();
        return this;
    }

    /**
     * Uses the PXDialog style and starts in two-option mode; until setClickListen is called no
     * button has a click listener, so taps on them do nothing.
     */
    public OrderCommitTipDialog(@NonNull Context context) {
        super(context, R.style.PXDialog);
        this.context = context;
        State = TWO_STATE;
        init();
    }


    private void init() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.order_commit_tip_dialog, null));
        mTvContent = (TextView) findViewById(R.id.mTvTitle);
        mTvLeft = (TextView) findViewById(R.id.mTvLeft);
        mTvRight = (TextView) findViewById(R.id.mTvRight);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Overrides only the window width, taken from HnDimenUtil.dp2px for 300; the height keeps
        // the layout's value.
        params.width = HnDimenUtil.dp2px(context, 300);
        window.setAttributes(params);
    }


    public OrderCommitTipDialog setCanceledOnOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * Setters return null if the view is absent from the layout. Otherwise they return this dialog
     * for chaining.
     */
    public OrderCommitTipDialog setContent(String content) {
        if (mTvContent != null) {
            mTvContent.setText(content);
            return this;
        }
        return null;
    }


    public OrderCommitTipDialog setLeftText(String leftText) {
        if (mTvLeft != null) {
            mTvLeft.setText(leftText);
            return this;
        }
        return null;
    }

    public OrderCommitTipDialog setRightText(String rightText) {
        if (mTvRight != null) {
            mTvRight.setText(rightText);
            return this;
        }
        return null;
    }

    /**
     * The color argument is a resource id resolved through the context's resources, not a packed
     * ARGB value.
     */
    public OrderCommitTipDialog setRightText(String rightText, @ColorRes int color) {
        if (mTvRight != null) {
            mTvRight.setText(rightText);
            mTvRight.setTextColor(context.getResources().getColor(color));
            return this;
        }
        return null;
    }

    /**
     * Hiding the left button is one-way: a later call with a TwoSelDialog rewires it but never
     * makes it visible again, so if both overloads are used, this one must come last.
     */
    public OrderCommitTipDialog setClickListen(final OneSelDialog oneSelDialog) {
        this.mOneSelDialog = oneSelDialog;
        State = ONE_STATE;
        mTvLeft.setVisibility(View.GONE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oneSelDialog != null) {
                    oneSelDialog.sureClick();
                }
                // Checked so that dismiss runs only while the dialog is on screen, for example
                // when the callback has already closed it.
                if (isShowing())
                    dismiss();
            }
        });
        return this;
    }


    public OrderCommitTipDialog setClickListen(final TwoSelDialog twoSelDialog) {
        this.mTwoSelDialog = twoSelDialog;
        State = TWO_STATE;
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback is tolerated; the click then only closes the dialog.
                if (twoSelDialog != null) {
                    twoSelDialog.leftClick();
                }
                if (isShowing())
                    dismiss();
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (twoSelDialog != null) {
                    twoSelDialog.rightClick();
                }
                if (isShowing())
                    dismiss();
            }
        });
        return this;
    }

    public interface OneSelDialog{
        void sureClick();
    }

    public interface TwoSelDialog{
        void leftClick();
        void rightClick();
    }




}
