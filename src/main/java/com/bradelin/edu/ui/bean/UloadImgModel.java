/*
 * Exposes a single read-only file string alongside the base response fields.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class UloadImgModel extends BaseResponseModel {

    private String file;

    public String getFile() {
        return file;
    }
}
