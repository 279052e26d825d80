/*
 * Holds product reviews under info, each with content, a star rating, and the reviewer's avatar
 * and name.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class GoodsDetailEvaluateModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String content;
        /**
         * The rating arrives as a string and must be parsed before any numeric use.
         */
        private String star;
        private String user_headimg;
        private String user_name;

        public String getContent() {
            return content;
        }

        public String getStar() {
            return star;
        }

        public String getUser_headimg() {
            return user_headimg;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
