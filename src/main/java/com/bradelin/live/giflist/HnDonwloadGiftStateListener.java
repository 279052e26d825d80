package com.bradelin.live.giflist;

import com.bradelin.edu.ui.bean.GiftListModel;

/**
 * @desc 下载礼物时的状态
 */
public interface HnDonwloadGiftStateListener {

    /**
     * 下载礼物成功
     *
     * @param isAllSuccess 是否所有礼物下载成功了
     * @param giftBean     下载成功的这个礼物的 实体类
     * @param path         下载成功的这个礼物的 本地路径
     */
    void downloadGiftSuccess(boolean isAllSuccess, GiftListModel.InfoBean giftBean, Object path);

    /**
     * 下载礼物失败
     *
     * @param giftBean     下载失败的这个礼物的 实体类
     */
    void downloadGiftFail(int responseCode, String msg, GiftListModel.InfoBean giftBean);
}
