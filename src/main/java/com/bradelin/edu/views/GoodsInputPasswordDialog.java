/*
 * Password prompt built on CommonDialogTip: a masked text field is added to mBody, and onButton is
 * overridden to check it before closing.
 */
package com.bradelin.edu.views;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;

import com.bradelin.edu.R;
import com.bradelin.edu.utils.ToastUtils;

/**
 * 输入直播密码: confirm reports 1 and the entered password once it has six characters; cancel
 * reports 0 and an empty string.
 */
public class GoodsInputPasswordDialog extends CommonDialogTip {
    private EditText etPassword;
    private OnCallBack mOnCallBack;

    public GoodsInputPasswordDialog(Activity activity, OnCallBack onCallBack) {
        // The base gets no callback, so only this class's two-argument callback reports the
        // result.
        super(activity, activity.getString(R.string.live_identify_password), null,
                activity.getString(R.string.cancel), activity.getString(R.string.confirm), null);
        this.mOnCallBack = onCallBack;
        etPassword = new EditText(activity);
        etPassword.setHint(R.string.input_psw_at_length_six);
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mBody.addView(etPassword);
    }

    @Override
    protected void onButton(int which) {
        String password = etPassword.getText().toString().trim();
        // Confirm requires exactly six characters after trimming: "12345" shows a toast and keeps
        // the dialog open. Cancel skips this check.
        if (which == 1 && password.length() != 6) {
            ToastUtils.showToastShort(R.string.please_set_paw_at_length_six);
            return;
        }
        // Dismisses before reporting, and cancel passes an empty string rather than whatever was
        // typed.
        dismiss();
        if (mOnCallBack != null) {
            mOnCallBack.callBack(which, which == 1 ? password : "");
        }
    }

    public interface OnCallBack {
        void callBack(int result, String strPassward);
    }
}
