/*
 * Holds one product entry of an order-creation request as plain fields with matching getters and
 * setters, and applies no checks. Unset int fields stay 0 and product_password stays null.
 */
package com.bradelin.edu.ui.requestBean;

/**
 * 创建订单的商品参数,fastjson 按 getter 序列化为 products 数组
 */
public class OrderCreateRequestParams {

    /**
     * A cart_id of 0 cannot be told apart from one that was never set.
     */
    private int cart_id;
    private int num;
    private int product_id;
    private String product_password;

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getProduct_password() {
        return product_password;
    }

    public void setProduct_password(String product_password) {
        this.product_password = product_password;
    }
}
