/*
 * Holds one pull String, read-only and null until filled.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class LivePullModel extends BaseResponseModel {

    private String pull;

    public String getPull() {
        return pull;
    }
}
