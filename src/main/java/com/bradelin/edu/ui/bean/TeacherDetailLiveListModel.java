/*
 * Response with an info list of live products, each giving attr, chapters_num, cover,
 * introduction, name and product id. Entries have the same fields as TeacherDetailAudioListModel
 * entries, but every field also has a setter, so callers can build or edit entries locally.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class TeacherDetailLiveListModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * With setters present, an entry can be created with new InfoBean() and filled field by
         * field; attr stays 0 and the strings stay null until set.
         */
        private int attr;
        private String chapters_num;
        private String cover;
        private String introduction;
        private String name;
        private String product_id;

        public int getAttr() {
            return attr;
        }

        public void setAttr(int attr) {
            this.attr = attr;
        }

        public String getChapters_num() {
            return chapters_num;
        }

        public void setChapters_num(String chapters_num) {
            this.chapters_num = chapters_num;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }
    }
}
