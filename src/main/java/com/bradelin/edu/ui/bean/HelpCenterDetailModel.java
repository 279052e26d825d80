/*
 * Holds one help entry's title and content as read-only Strings that stay null until filled.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class HelpCenterDetailModel extends BaseResponseModel {

    private String content;
    private String question_title;

    public String getContent() {
        return content;
    }

    public String getQuestion_title() {
        return question_title;
    }
}
