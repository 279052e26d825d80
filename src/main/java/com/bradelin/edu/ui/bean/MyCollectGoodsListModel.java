/*
 * Holds a list of collected goods whose entry type puts live_status, sell_num, type and view_num
 * together. All fields but attr are Strings filled only by reflection or deserialization, so any
 * of them may be null for a given entry.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class MyCollectGoodsListModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private int attr;
        private String chapters_num;
        private String cover;
        private String introduction;
        /**
         * live_status and type are Strings compared as text.
         */
        private String live_status;
        private String name;
        private String product_id;
        private String sell_num;
        private String teacher_headimg;
        private String teacher_name;
        private String type;
        /**
         * view_num is a String count; parse it before arithmetic.
         */
        private String view_num;

        public int getAttr() {
            return attr;
        }

        public String getChapters_num() {
            return chapters_num;
        }

        public String getCover() {
            return cover;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getLive_status() {
            return live_status;
        }

        public String getName() {
            return name;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getSell_num() {
            return sell_num;
        }

        public String getTeacher_headimg() {
            return teacher_headimg;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getType() {
            return type;
        }

        public String getView_num() {
            return view_num;
        }
    }
}
