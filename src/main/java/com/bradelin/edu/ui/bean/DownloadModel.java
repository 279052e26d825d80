/*
 * Response model carrying a url plus codeX and msgX strings, separate from whatever
 * BaseResponseModel holds; the accessors store and return values unchanged.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class DownloadModel extends BaseResponseModel {

    private String codeX;
    private String url;
    private String msgX;

    public String getCodeX() {
        return codeX;
    }

    public void setCodeX(String codeX) {
        this.codeX = codeX;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMsgX() {
        return msgX;
    }

    public void setMsgX(String msgX) {
        this.msgX = msgX;
    }
}
