/*
 * Response model for unbinding a WeChat account, adding one boolean flag to the base response
 * fields.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

/**
 * 解绑微信
 */

public class UnbindWechatModel extends BaseResponseModel{

    private boolean unRegister;

    public boolean isUnRegister() {
        return unRegister;
    }

    public void setUnRegister(boolean unRegister) {
        this.unRegister = unRegister;
    }
}
