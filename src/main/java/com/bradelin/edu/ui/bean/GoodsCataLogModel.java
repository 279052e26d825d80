/*
 * Holds a product's catalog entries under info. Each entry carries duration, introduction, name,
 * price, product_id, title and view count as strings, and a numeric is_buy flag.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class GoodsCataLogModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String duration;
        private String introduction;
        /**
         * An int, unlike the string flags in the other beans, so it is compared as a number rather
         * than as text.
         */
        private int is_buy;
        private String name;
        private String price;
        private String product_id;
        private String title;
        private String view_num;

        public String getDuration() {
            return duration;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getIs_buy() {
            return is_buy;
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

        public String getTitle() {
            return title;
        }

        public String getView_num() {
            return view_num;
        }
    }
}
