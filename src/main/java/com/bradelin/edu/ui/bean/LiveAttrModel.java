/*
 * Lists attr and title entries with a check flag that callers can toggle; check starts false.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class LiveAttrModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * attr is a String here, not the int used by the goods models, so values must be converted
         * before comparing across them.
         */
        private String attr;
        private boolean check;
        private String title;

        public String getAttr() {
            return attr;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getTitle() {
            return title;
        }
    }
}
