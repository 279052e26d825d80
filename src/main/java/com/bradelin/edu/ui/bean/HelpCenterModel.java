/*
 * Holds a list of help entries plus the qq and tel values, each read-only.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class HelpCenterModel extends BaseResponseModel {

    private List<InfoBean> info;
    private String qq;
    private String tel;

    public List<InfoBean> getInfo() {
        return info;
    }

    public String getQq() {
        return qq;
    }

    public String getTel() {
        return tel;
    }

    public static class InfoBean {

        /**
         * help_id and question_title have getters only, so both stay null unless filled by
         * reflection or deserialization.
         */
        private String help_id;
        private String question_title;

        public String getHelp_id() {
            return help_id;
        }

        public String getQuestion_title() {
            return question_title;
        }
    }
}
