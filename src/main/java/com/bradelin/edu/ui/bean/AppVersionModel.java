/*
 * Version-check response with a download url and a versionCode, both strings, so a numeric
 * comparison needs parsing first.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class AppVersionModel extends BaseResponseModel {

    private String url;
    private String versionCode;

    public String getUrl() {
        return url;
    }

    public String getVersionCode() {
        return versionCode;
    }
}
