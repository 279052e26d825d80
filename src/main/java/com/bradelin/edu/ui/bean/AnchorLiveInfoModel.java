/*
 * Holds the details of one live session, read from a response that extends BaseResponseModel. The
 * class has only getters, so whatever deserializes the response fills the fields. Price, start and
 * end times, fixed time and flags such as is_sell all arrive as strings and must be parsed by
 * callers; only time_type is numeric here.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class AnchorLiveInfoModel extends BaseResponseModel {

    private String attr;
    private String attr_name;
    private String class_id;
    private String class_name;
    private String content;
    private String cover;
    private String end_time;
    private String fixed_time;
    private String introduction;
    private String is_sell;
    private String name;
    private String password;
    private String price;
    private String start_time;
    /**
     * An int here, while the list model AnchorLiveListModel stores time_type as a string, so the
     * two can't be compared without a conversion.
     */
    private int time_type;

    public String getAttr() {
        return attr;
    }

    public String getAttr_name() {
        return attr_name;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getFixed_time() {
        return fixed_time;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIs_sell() {
        return is_sell;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getPrice() {
        return price;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getTime_type() {
        return time_type;
    }
}
