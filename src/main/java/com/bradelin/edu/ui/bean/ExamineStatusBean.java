/*
 * Review-status response carrying an is_ok flag, a name and a remark, all as strings.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class ExamineStatusBean extends BaseResponseModel {

    private String is_ok;
    private String name;
    private String remark;

    public String getIs_ok() {
        return is_ok;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }
}
