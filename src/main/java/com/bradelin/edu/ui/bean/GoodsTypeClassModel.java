/*
 * Lists option and title entries, each with a select flag that callers can set.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class GoodsTypeClassModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String option;
        /**
         * Defaults to false; setSelect is the only way to change it, and option and title stay
         * read-only.
         */
        private boolean select;
        private String title;

        public String getOption() {
            return option;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getTitle() {
            return title;
        }
    }
}
