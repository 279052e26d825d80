package com.bradelin.edu.views;

import android.content.Context;

/**
 * 下线提示: the account was logged in on another device. Re-login reports 1, exit reports 0. It
 * cannot be dismissed any other way.
 */
public class ExitDialogTip extends CommonDialogTip {

    public ExitDialogTip(Context context, OnCallBack onCallBack) {
        super(context, "下线通知", "您的账号已在其他设备登录，如非本人操作，请及时修改密码", "退出", "重新登录", onCallBack);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public interface OnCallBack extends CommonDialogTip.OnCallBack {
    }
}
