/*
 * Response with an info list of cart entries, each giving cart id, cover, name, price, product id
 * and type, plus two local flags, check and visibility.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class ShoppingCatModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String cart_id;
        /**
         * check starts false and changes only through setCheck; nothing here selects entries on
         * its own.
         */
        private boolean check;
        private String cover;
        private String name;
        /**
         * price is a string, so totalling checked entries means parsing each one.
         */
        private String price;
        private String product_id;
        private String type;
        /**
         * visibility likewise starts false and is set only by the caller through setVisibility.
         */
        private boolean visibility;

        public String getCart_id() {
            return cart_id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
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

        public String getType() {
            return type;
        }

        public boolean isVisibility() {
            return visibility;
        }

        public void setVisibility(boolean visibility) {
            this.visibility = visibility;
        }
    }
}
