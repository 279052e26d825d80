/*
 * Result of looking up a user: avatar, id, nickname and phone. It implements Serializable, so it
 * can travel in an Intent extra.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.io.Serializable;

/**
 * If BaseResponseModel isn't Serializable, its fields aren't written, and it needs an accessible
 * no-arg constructor.
 */
public class EffectiveOrderSearchBean extends BaseResponseModel implements Serializable {

    private String headimg;
    private String id;
    private String nickname;
    private String phone;

    public String getHeadimg() {
        return headimg;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }
}
