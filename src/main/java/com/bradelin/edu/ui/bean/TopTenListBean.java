/*
 * Wraps a list of items with name, cover, price, view count, product id and attr, all read as
 * Strings.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class TopTenListBean extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * attr is a String here, while the comparable item classes in this package hold it as an
         * int, so shared code cannot read it the same way for both.
         */
        private String attr;
        private String cover;
        private String name;
        private String price;
        private String product_id;
        private String view_num;

        public String getAttr() {
            return attr;
        }

        public String getCover() {
            return cover;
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

        public String getView_num() {
            return view_num;
        }
    }
}
