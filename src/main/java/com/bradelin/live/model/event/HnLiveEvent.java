package com.bradelin.live.model.event;

/**
 * 直播间 EventBus 事件:type 区分事件(见 HnLiveConstants.EventBus), pos 为位置, obj 为携带的数据
 */
public class HnLiveEvent {

    private int pos;
    private String type;
    private Object obj;

    public HnLiveEvent(int pos, String type, Object obj) {
        this.pos = pos;
        this.type = type;
        this.obj = obj;
    }

    public String getType() {
        return type;
    }
}
