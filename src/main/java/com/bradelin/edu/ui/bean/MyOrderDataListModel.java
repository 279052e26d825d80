/*
 * Response whose info list describes orders: each entry has cover, name, title, price, serial
 * number, status, time, product count and the text fields tips, other and type. Only getters
 * exist, so entries are read-only to callers.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class MyOrderDataListModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String cover;
        /**
         * id is the only int field, so an absent value reads as 0 rather than null; every other
         * field, including price and product count, is text a caller must parse.
         */
        private int id;
        private String name;
        private String order_price;
        private String order_sn;
        private String order_status;
        private String order_time;
        private String other;
        private String products_num;
        private String tips;
        private String title;
        private String type;

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOrder_price() {
            return order_price;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getOther() {
            return other;
        }

        public String getProducts_num() {
            return products_num;
        }

        public String getTips() {
            return tips;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
