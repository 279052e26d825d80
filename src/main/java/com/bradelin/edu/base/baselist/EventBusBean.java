/*
 * Event payload with a numeric position, a type string and a typed object, all fixed at
 * construction and exposed through getters only.
 */
package com.bradelin.edu.base.baselist;

/**
 * EventBus 事件:type 区分事件, pos 为位置或 id, obj 为携带的数据
 */
public class EventBusBean<T> {

    private int pos;
    private String type;
    private T obj;

    public EventBusBean(int pos, String type, T obj) {
        this.pos = pos;
        this.type = type;
        this.obj = obj;
    }

    public int getPos() {
        return pos;
    }

    public String getType() {
        return type;
    }

    public T getObj() {
        return obj;
    }
}
