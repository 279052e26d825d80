/*
 * Shows a consent dialog that outside taps cannot close. Its body text gets two tappable bracketed
 * titles that open the legal detail screen, and cancel and OK buttons report the choice. The
 * constructor only stores the activity and callback. onCreate inflates the layout, turns the text
 * into links and then wires the buttons. The result reaches the caller as 0 for cancel or 1 for OK
 * through OnCallBack.
 */
package com.bradelin.edu.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.ui.login.HsLagelDetailActivity;

public class PermissionAndPrivacyDialogTip extends Dialog implements View.OnClickListener {
    private LayoutInflater inflater;
    private Activity context;
    private TextView tvTitle, tvContent, tvCancel, tvOk;
    private OnCallBack mOnCallBack;

    LinearLayout llAction;


    public PermissionAndPrivacyDialogTip(Activity context, OnCallBack onCallBack) {
        super(context, R.style.dialog);
        this.context = context;
        this.mOnCallBack = onCallBack;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = inflater.inflate(R.layout.dialog_permission_and_privacy_tip, null);
        setContentView(v);
        initView(v);
        initData();
        setCanceledOnTouchOutside(false);
    }


    private void initView(View v) {
        tvTitle = v.findViewById(R.id.tv_title);
        tvContent = v.findViewById(R.id.tv_content);
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvOk = v.findViewById(R.id.tv_Ok);
        setContentColor();
    }


    /**
     * The spans depend on the layout text: it must contain 《 with at least 6 characters from the
     * first one and 8 from the last one, or setSpan rejects the range. For example, with the first
     * 《 at index 10, the first link covers indices 10 to 15.
     */
    private void setContentColor() {
        String content = tvContent.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(content);
        int index = content.indexOf("《");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the legal detail screen with type "1" for the first bracketed title; the
                // span below uses "0" for the last one.
                getContext().startActivity(new Intent(getContext(), HsLagelDetailActivity.class).putExtra("type","1"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.color_2863E8));
                ds.setUnderlineText(false);   //去除原本下划线
            }
        }, index, index + 6, 0);
        // When the text has a single 《, both spans start at the same index and the 8-character one
        // covers the 6-character one.
        int lastIndex = content.lastIndexOf("《");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), HsLagelDetailActivity.class).putExtra("type","0"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.color_2863E8));
                ds.setUnderlineText(false);   //去除原本下划线
            }
        }, lastIndex, lastIndex + 8, 0);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, so
        // the links would be inert.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

    }





    private void initData() {
         tvCancel.setOnClickListener(this);
         tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:



                // The dialog closes only when a callback is set; with a null callback both buttons
                // leave it open.
                if (null != mOnCallBack) {
                    mOnCallBack.callBack(0);
                    dismiss();
                }
                break;

            case R.id.tv_Ok:


                if (null != mOnCallBack) {
                    mOnCallBack.callBack(1);
                    dismiss();
                }
                break;

        }
    }


    public interface OnCallBack {
        void callBack(int result);
    }


}
