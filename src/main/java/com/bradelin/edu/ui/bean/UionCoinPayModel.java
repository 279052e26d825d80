/*
 * Carries one InfoBean whose seven String fields match the parameters of a WeChat Pay app payment:
 * app id, partner id, prepay id, nonce, timestamp, package and sign. WechatPayMdel and
 * VIPWechatPayModel have the same shape, but each InfoBean is a separate type and not
 * interchangeable.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class UionCoinPayModel extends BaseResponseModel {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String appid;
        private String noncestr;
        /**
         * package is a reserved word in Java and cannot name a field, so this field is packageX.
         */
        private String packageX;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
