/*
 * Response model for order creation, holding an order id and an order_pay flag that is read
 * through isOrder_pay.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class CreateOrderModel extends BaseResponseModel{

    private boolean order_pay;
    private String order_id;

    public boolean isOrder_pay() {
        return order_pay;
    }

    public void setOrder_pay(boolean order_pay) {
        this.order_pay = order_pay;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
