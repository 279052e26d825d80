/*
 * Codes for live-room socket events. Each event has a String form and an int form with the same
 * number. The String form matches the message_type field that AnchorJWebSocketClientService writes
 * into its JSON, where "2" is Join.
 */
package com.bradelin.live.biz.websocket;

/**
 * @Desc 直播相关websocket 常量
 */
public class HnWebscoketConstants {


    public static final String Send_Pri_Msg = "1"; //私信
    public static final int Handler_Send_Pri_Msg = 1;

    public static final String Join = "2";//加入直播间
    public static final int Handler_Join = 2;

    public static final int Handler_Out = 3; //离开直播间
    public static final String Out = "3";

    public static final int Handler_Gift = 4;//礼物
    public static final String Gift = "4";

    public static final int Handler_Anchor_Push = 5;//主播直播开始/暂停/继续
    public static final String Anchor_Push = "5";

    public static final int Handler_Set_Manager = 6;//设置课程成员为管理员
    public static final String Set_Manager = "6";

    public static final int Handler_Cancle_Manager = 7;//取消课程成员为管理员
    public static final String Cancle_Manager = "7";

    public static final int Handler_Black = 8;//拉黑
    public static final String Black = "8";

    public static final int Handler_Forbidden = 9;//禁言
    public static final String Forbidden = "9";

    public static final int Handler_Cancle_Forbidden = 10;//解除禁言
    public static final String Cancle_Forbidden = "10";

    public static final int Handler_Send_Pakage = 11;//发优惠券
    public static final String Send_Pakage = "11";
    /**
     * Codes 13 and 14 follow 11, and no constant here uses 12.
     */
    public static final int Handler_Squeezed_off = 14;//被挤下课程
    public static final String Squeezed_off = "14";

    /**
     * Code 0 has differently named forms: System_Msg for the String and Handler_Public_Msg for the
     * int.
     */
    public static final String System_Msg = "0"; // 系统消息
    public static final int Handler_Public_Msg = 0;//主 体公共消息

    public static final String Pakage_Finish = "13"; // 优惠券抢完了
    public static final int Handler_Pakage_Finish = 13;

}
