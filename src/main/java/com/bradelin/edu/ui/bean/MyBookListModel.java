/*
 * Holds a list of book entries that mix product_-prefixed fields with plain attr, file_id,
 * sell_num and teacher_name.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class MyBookListModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * attr is an int that reads 0 when absent; every other field is a String.
         */
        private int attr;
        /**
         * file_id sits next to product_id here, as in GoodsDetailModel and its catalog entries.
         */
        private String file_id;
        private String product_chapters_num;
        private String product_cover;
        private String product_id;
        private String product_introduction;
        private String product_name;
        private String sell_num;
        private String teacher_name;

        public int getAttr() {
            return attr;
        }

        public String getFile_id() {
            return file_id;
        }

        public String getProduct_chapters_num() {
            return product_chapters_num;
        }

        public String getProduct_cover() {
            return product_cover;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_introduction() {
            return product_introduction;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getSell_num() {
            return sell_num;
        }

        public String getTeacher_name() {
            return teacher_name;
        }
    }
}
