/*
 * Holds one websocket message of a live room; the field names, underscores included, are the JSON
 * keys, so a by-name JSON mapper fills them directly and renaming a field changes which key it
 * reads. Apart from the fields the class is only getters and setters, with no checks or
 * conversions.
 */
package com.bradelin.live.model.bean;

/**
 * 直播间 websocket 消息,字段名即 JSON 的 key
 */
public class HnReceiveSocketBean {

    private String room_id;
    /**
     * The message type is kept as a String, not a number, so any code switching on it has to
     * compare text.
     */
    private String message_type;
    private String message;
    private String user_id;
    private String user_name;
    private String user_img;
    private String vip;
    /**
     * count is the only primitive field: when its key is absent it keeps Java's default 0, whereas
     * every String field stays null.
     */
    private int count;
    private String auth;
    private String is_no_words;
    private String to_uid;//管理类消息(6-10)的目标用户

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getIs_no_words() {
        return is_no_words;
    }

    public void setIs_no_words(String is_no_words) {
        this.is_no_words = is_no_words;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }
}
