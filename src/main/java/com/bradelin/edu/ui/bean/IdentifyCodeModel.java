/*
 * Holds a single read-only id String, null until filled.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class IdentifyCodeModel extends BaseResponseModel {

    private String id;

    public String getId() {
        return id;
    }
}
