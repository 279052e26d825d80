/*
 * Holds one user's profile and counters: balance, follow, order and store counts, score, vip flag,
 * phone, sex, invit, mechanism and head image, all read-only. Most values are Strings, while
 * gold_key and teacher_id are ints that read as 0 when absent.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class UserInfoModel extends BaseResponseModel {

    private String balance;
    private String follow_num;
    private int gold_key;
    private String headimg;
    private String invit;
    private String mechanism;
    private String nickname;
    private String order_num;
    private String phone;
    private String score;
    private String sex;
    private String store_num;
    /**
     * An int, so a missing teacher_id and an id of 0 look the same to callers.
     */
    private int teacher_id;
    private String vip;

    public String getBalance() {
        return balance;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public int getGold_key() {
        return gold_key;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getInvit() {
        return invit;
    }

    public String getMechanism() {
        return mechanism;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getPhone() {
        return phone;
    }

    public String getScore() {
        return score;
    }

    public String getSex() {
        return sex;
    }

    public String getStore_num() {
        return store_num;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public String getVip() {
        return vip;
    }
}
