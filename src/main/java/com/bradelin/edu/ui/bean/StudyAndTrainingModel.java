/*
 * Response with an info list of study and training products, each giving attr, chapters_num,
 * cover, introduction, name, product id and type.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class StudyAndTrainingModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * attr is a String here, unlike the int attr in the search and teacher list models, so
         * code shared with those must convert it, and a missing value is null, not 0.
         */
        private String attr;
        private String chapters_num;
        private String cover;
        private String introduction;
        private String name;
        private String product_id;
        private String type;

        public String getAttr() {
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

        public String getName() {
            return name;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getType() {
            return type;
        }
    }
}
