/*
 * Response model holding four int flags named is_anchor, is_manage, is_no_words and is_black; each
 * stays 0 when the data omits it, and nothing here gives the values meaning.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class LiveCheckPermissionModel extends BaseResponseModel {

    private int is_anchor;
    private int is_manage;
    private int is_no_words;
    private int is_black;

    public int getIs_anchor() {
        return is_anchor;
    }

    public void setIs_anchor(int is_anchor) {
        this.is_anchor = is_anchor;
    }

    public int getIs_manage() {
        return is_manage;
    }

    public void setIs_manage(int is_manage) {
        this.is_manage = is_manage;
    }

    public int getIs_no_words() {
        return is_no_words;
    }

    public void setIs_no_words(int is_no_words) {
        this.is_no_words = is_no_words;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }
}
