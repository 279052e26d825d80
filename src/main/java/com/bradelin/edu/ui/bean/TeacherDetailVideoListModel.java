/*
 * Wraps a list of items in the common response base, each with name, cover, introduction, content,
 * price, score, sell count and chapter count. All fields are read-only through getters.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class TeacherDetailVideoListModel extends BaseResponseModel {

    /**
     * Nothing initialises it, so it is null when absent from the filled data; callers must treat a
     * missing list apart from an empty one.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * An int, so an absent attr reads as 0.
         */
        private int attr;
        private String chapters_num;
        private String content;
        private String cover;
        private String introduction;
        private String name;
        /**
         * price, score and sell_num are Strings; parse them before computing, and allow for null.
         */
        private String price;
        private String product_id;
        private String score;
        private String sell_num;

        public int getAttr() {
            return attr;
        }

        public String getChapters_num() {
            return chapters_num;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getScore() {
            return score;
        }

        public String getSell_num() {
            return sell_num;
        }
    }
}
