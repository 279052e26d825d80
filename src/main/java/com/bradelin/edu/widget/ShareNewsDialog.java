/*
 * Builds a share dialog by creating a LiveShareDialog through its factory and copying that
 * instance's argument bundle onto a new ShareNewsDialog, so both dialogs read the same five
 * values.
 */
package com.bradelin.edu.widget;

import com.bradelin.live.ui.gift.LiveShareDialog;

/**
 * 课程、资讯的分享弹窗（复制链接、微信好友、朋友圈），与直播分享弹窗相同
 */
public class ShareNewsDialog extends LiveShareDialog {

    public static ShareNewsDialog newInstance(String id, String shareUrl, String shareTitle, String shareContent, String shareImage) {
        ShareNewsDialog dialog = new ShareNewsDialog();
        dialog.setArguments(LiveShareDialog.newInstance(id, shareUrl, shareTitle, shareContent, shareImage).getArguments());
        return dialog;
    }
}
