/*
 * Holds the string keys that EventBus events in the live screens carry as their type.
 */
package com.bradelin.live.util;

/**
 * 直播相关常量
 */
public class HnLiveConstants {

    /**
     * HnLiveEvent / EventBusBean 的事件类型
     */
    public static class EventBus {
        public static final String Close_Dialog = "Close_Dialog";//关闭弹框
        public static final String Hide_Mask = "Hide_Mask";//隐藏预览遮罩
        public static final String Live_Back = "Live_Back";//返回键
        public static final String Liveing_reflesh_view = "Liveing_reflesh_view";//拉流成功刷新界面
        /**
         * GiftDialog fetches its coin balance from the server again when an event with this type
         * arrives.
         */
        public static final String Send_Gift_reflesh_coin = "Send_Gift_reflesh_coin";//送礼后刷新余额
        public static final String Switch_Camera = "Switch_Camera";//切换摄像头
        public static final String Update_Room_Info = "Update_Room_Info";//切换直播间
    }
}
