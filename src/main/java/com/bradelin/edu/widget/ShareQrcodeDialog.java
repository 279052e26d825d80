package com.bradelin.edu.widget;

import android.support.v4.app.DialogFragment;

/**
 * 邀请二维码分享弹窗（邀请页只声明了字段，未使用）
 */
public class ShareQrcodeDialog extends DialogFragment {
}
