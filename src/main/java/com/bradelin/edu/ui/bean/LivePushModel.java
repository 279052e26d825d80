/*
 * Holds one push String, read-only and null until filled.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class LivePushModel extends BaseResponseModel {

    private String push;

    public String getPush() {
        return push;
    }
}
