/*
 * Response with a single price string.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class GiftDetailModel extends BaseResponseModel {

    private String price;

    public String getPrice() {
        return price;
    }
}
