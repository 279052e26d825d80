/*
 * Response describing one order: top-level id, serial number, price, status, order and pay times
 * and pay type, plus an order_product list of the items in it. Each OrderProductBean gives an
 * item's attr, cover, name, price and type.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class OrderDetailModel extends BaseResponseModel {

    private String order_id;
    private String order_price;
    /**
     * Returned directly by getOrder_product, so changes made by a caller reach this model; null
     * when unset.
     */
    private List<OrderProductBean> order_product;
    private String order_sn;
    private String order_status;
    private String order_time;
    private String pay_time;
    private String pay_type;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_price() {
        return order_price;
    }

    public List<OrderProductBean> getOrder_product() {
        return order_product;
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

    public String getPay_time() {
        return pay_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    public static class OrderProductBean {

        private String product_attr;
        private String product_cover;
        private String product_name;
        /**
         * Item prices and the order price are separate strings; nothing here checks that the items
         * add up to order_price.
         */
        private String product_price;
        private String product_type;

        public String getProduct_attr() {
            return product_attr;
        }

        public String getProduct_cover() {
            return product_cover;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_price() {
            return product_price;
        }

        public String getProduct_type() {
            return product_type;
        }
    }
}
