/*
 * Holds an openid and unionid pair; unlike the other models here it does not extend
 * BaseResponseModel.
 */
package com.bradelin.edu.ui.bean;

public class WeChatTokenBean {

    private String openid;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
