/*
 * Shows an invitation dialog with three parts: the invite code as text, a QR image encoding an
 * invitation web address that carries the code, and a button that copies the code to the
 * clipboard. onCreate inflates the layout, fills the views from the code passed to the constructor
 * and then wires the copy button. Outside taps do not close it.
 */
package com.bradelin.edu.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.yzq.testzxing.zxing.encode.CodeCreator;

public class QrCodeShowDialog extends Dialog implements View.OnClickListener {
    private String inviteCode;
    private LayoutInflater inflater;
    private Activity context;
    private TextView tvTitle, tvShow, tvInviteCode, tvCopyCode;
    private OnCallBack mOnCallBack;

    LinearLayout llAction;

    private ImageView ivQrCode;

    /**
     * The invite code is read in onCreate, so it must be set before the dialog is first created or
     * shown.
     */
    public QrCodeShowDialog(Activity context, String inviteCode, OnCallBack onCallBack) {
        super(context, R.style.dialog);
        this.context = context;
        this.inviteCode = inviteCode;
        this.mOnCallBack = onCallBack;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = inflater.inflate(R.layout.dialog_qr_show, null);

        setContentView(v);
        initView(v);
        initData();

        setCanceledOnTouchOutside(false);
    }


    private void initView(View v) {
        tvTitle = v.findViewById(R.id.tv_title);
        ivQrCode = v.findViewById(R.id.iv_qr_code);
        tvShow = v.findViewById(R.id.tv_show);
        tvInviteCode = v.findViewById(R.id.tv_invite_code);
        tvCopyCode = v.findViewById(R.id.tv_copy_code);
        // With an empty code the text and QR image keep their layout defaults, but initData still
        // runs, so the copy button is wired and guarded separately.
        if (StringUtils.isEmpty(inviteCode)) {
            return;
        }
        tvInviteCode.setText(inviteCode);
        Bitmap mBitmap = null;
        // A failure in QR encoding is caught and printed, leaving the image view unchanged rather
        // than aborting onCreate.
        try {
            mBitmap  = CodeCreator.createQRCode("https://m.app-host.example/#/pages/remerb/reg/invitereg?code="+inviteCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mBitmap != null) {
            ivQrCode.setImageBitmap(mBitmap);
        }

    }

    private void initData() {
        tvCopyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only a non-empty code, then confirms with a short toast; with an empty
                // code the tap does nothing.
                if (StringUtils.isNotEmpty(inviteCode, true)) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("text", inviteCode));
                    ToastUtils.showToastShort(R.string.you_have_already_copy_the_invite_code);
                }
            }
        });
    }

    /**
     * Maps the cancel id to result 0 and the OK id to 1, dismissing only when a callback is set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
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
