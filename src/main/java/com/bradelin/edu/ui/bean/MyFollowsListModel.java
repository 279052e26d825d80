/*
 * Holds a list of followed teachers, each with a label and the teacher's id, name and head image
 * as read-only Strings.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class MyFollowsListModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * label has no teacher_ prefix, unlike the teacher_label field in GoodsDetailModel.
         */
        private String label;
        private String teacher_headimg;
        private String teacher_id;
        private String teacher_name;

        public String getLabel() {
            return label;
        }

        public String getTeacher_headimg() {
            return teacher_headimg;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public String getTeacher_name() {
            return teacher_name;
        }
    }
}
