/*
 * Search response with a count and an info list of teachers, each giving badge, school id and
 * name, cover, id, label, name and an is_follow value. The model and its entries are Serializable
 * for the same reason as SearchGoodsModel.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

public class SearchTeacherModel extends BaseResponseModel implements Serializable {

    private String count;
    private List<InfoBean> info;

    public String getCount() {
        return count;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {

        private String badge;
        /**
         * is_follow is the only field with a setter, so a caller can update the follow state on
         * the entry in place and any holder of the same list sees it; the value is a string,
         * compared as text.
         */
        private String is_follow;
        private String school_id;
        private String school_name;
        private String teacher_cover;
        private String teacher_id;
        private String teacher_label;
        private String teacher_name;

        public String getBadge() {
            return badge;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getSchool_id() {
            return school_id;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getTeacher_cover() {
            return teacher_cover;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public String getTeacher_label() {
            return teacher_label;
        }

        public String getTeacher_name() {
            return teacher_name;
        }
    }
}
