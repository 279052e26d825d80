/*
 * Response for one record with a create date, a total fee and a type, each a string.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class RecordingBean extends BaseResponseModel {

    private String create_date;
    private String total_fee;
    private String type;

    public String getCreate_date() {
        return create_date;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getType() {
        return type;
    }
}
