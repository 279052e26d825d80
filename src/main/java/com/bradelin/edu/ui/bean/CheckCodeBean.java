/*
 * Verification response whose only field of its own is the uid string.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class CheckCodeBean extends BaseResponseModel {

    private String uid;

    public String getUid() {
        return uid;
    }
}
