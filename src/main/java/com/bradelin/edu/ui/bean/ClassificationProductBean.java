/*
 * Response for a category page. detail is a single header record with cover, name, fan count, id
 * and follow flag. info lists product entries with cover, name, introduction, type, price, chapter
 * count and view count. Counts, prices and flags are all strings, so callers parse them before
 * comparing or doing arithmetic.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class ClassificationProductBean extends BaseResponseModel {

    /**
     * Null when the response carries no detail object; info can be null in the same way.
     */
    private DetailBean detail;
    private List<InfoBean> info;

    public DetailBean getDetail() {
        return detail;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class DetailBean {

        private String cover;
        private String fans_num;
        private String id;
        /**
         * A flag kept as a string; its accepted values aren't defined in this class.
         */
        private String is_follow;
        private String name;

        public String getCover() {
            return cover;
        }

        public String getFans_num() {
            return fans_num;
        }

        public String getId() {
            return id;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public String getName() {
            return name;
        }
    }

    public static class InfoBean {

        private String attr;
        private String chapters_num;
        private String cover;
        private String introduction;
        private String name;
        private String price;
        /**
         * Identifies the product within info; it is a string, so it can be passed on without
         * conversion.
         */
        private String product_id;
        private String type;
        private String view_num;

        public String getAttr() {
            return attr;
        }

        public String getChapters_num() {
            return chapters_num;
        }

        public String getCover() {
            return cover;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getType() {
            return type;
        }

        public String getView_num() {
            return view_num;
        }
    }
}
