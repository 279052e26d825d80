/*
 * Wraps a list of teachers, each with id, name, cover, label, description, a follow flag and a fan
 * count. Unlike the sibling models, the item exposes setters for is_follow and teacher_fans_num,
 * so a caller can change a row in place without a new response.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class TeacherListModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String is_follow;
        private String teacher_cover;
        private String teacher_desc;
        /**
         * An int with an unchecked setter: any value, negative included, is stored as given.
         */
        private int teacher_fans_num;
        private String teacher_id;
        private String teacher_label;
        private String teacher_name;

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getTeacher_cover() {
            return teacher_cover;
        }

        public String getTeacher_desc() {
            return teacher_desc;
        }

        public int getTeacher_fans_num() {
            return teacher_fans_num;
        }

        public void setTeacher_fans_num(int teacher_fans_num) {
            this.teacher_fans_num = teacher_fans_num;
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
