// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp.TXLiveConstants): event codes sent to the listeners.
package com.tencent.rtmp;

public class TXLiveConstants {

    public static final int PUSH_EVT_PUSH_BEGIN = 1001;
    public static final int PLAY_EVT_PLAY_BEGIN = 2001;
    public static final int PLAY_EVT_PLAY_END = 2002;
    /** 事件 Bundle 中的描述文字 */
    public static final String EVT_DESCRIPTION = "EVT_MSG";
}
