/*
 * Lists id and name entries that each carry a select flag callers may toggle.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class GoodsTypeClassListModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String id;
        private String name;
        /**
         * The only field with a setter; it starts false until a caller sets it, while id and name
         * stay read-only.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
