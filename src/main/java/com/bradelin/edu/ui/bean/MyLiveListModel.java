/*
 * Holds one response whose info list carries live-course entries, each pairing a product (id,
 * name, cover, chapter count, live status) with its teacher's name and cover. The outer model only
 * exposes the list, and every value is read through a getter that nothing here sets.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class MyLiveListModel extends BaseResponseModel {

    /**
     * getInfo returns this list itself, so callers share it, and it stays null when nothing fills
     * it.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private int attr;
        private String live_status;
        private String product_chapters_num;
        private String product_cover;
        private String product_id;
        private String product_name;
        private String teacher_cover;
        private String teacher_name;

        public int getAttr() {
            return attr;
        }

        public String getLive_status() {
            return live_status;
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

        public String getProduct_name() {
            return product_name;
        }

        public String getTeacher_cover() {
            return teacher_cover;
        }

        public String getTeacher_name() {
            return teacher_name;
        }
    }
}
