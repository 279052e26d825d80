/*
 * Wraps a data object holding an is_exist flag and a LoginModel.InfoBean. The two are independent
 * fields: nothing here ties a true flag to a non-null info.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class WechatUserModel extends BaseResponseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean is_exist;
        private LoginModel.InfoBean info;

        public boolean isIs_exist() {
            return is_exist;
        }

        public LoginModel.InfoBean getInfo() {
            return info;
        }
    }
}
