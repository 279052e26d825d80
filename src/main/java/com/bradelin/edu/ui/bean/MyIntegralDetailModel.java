/*
 * Holds a list of records, each with a create_time, a money String and a w_status String.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class MyIntegralDetailModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String create_time;
        /**
         * money is a String; parse it before arithmetic and allow for null or non-numeric text.
         */
        private String money;
        private String w_status;

        public String getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }

        public String getW_status() {
            return w_status;
        }
    }
}
