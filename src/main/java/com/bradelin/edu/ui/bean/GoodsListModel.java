/*
 * Holds a list of goods entries, each with read-only listing fields such as name, cover,
 * price-free counts and teacher details.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class GoodsListModel extends BaseResponseModel {

    private List<InfoBean> info;

    /**
     * Returns the stored list, not a copy; null when the field was never filled.
     */
    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private int attr;
        private String chapters_num;
        private String cover;
        private String fixed_time;
        private String introduction;
        private String name;
        private String product_id;
        /**
         * sell_num and chapters_num are Strings; parse them before arithmetic and allow for null.
         */
        private String sell_num;
        /**
         * The only long field: start_time reads as 0 when absent, unlike the String start_time in
         * GoodsDetailModel, so code moving values between the two must convert.
         */
        private long start_time;
        private String teacher_cover;
        private String teacher_name;
        private String time_type;
        private String type;

        public int getAttr() {
            return attr;
        }

        public String getChapters_num() {
            return chapters_num;
        }

        public String getCover() {
            return cover;
        }

        public String getFixed_time() {
            return fixed_time;
        }

        public String getIntroduction() {
            return introduction;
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

        public long getStart_time() {
            return start_time;
        }

        public String getTeacher_cover() {
            return teacher_cover;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTime_type() {
            return time_type;
        }

        public String getType() {
            return type;
        }
    }
}
