/*
 * Holds a list of audio entries whose fields carry a product_ prefix, where the goods models use
 * plain chapters_num, cover, introduction and name.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class MyAudioListModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * Kept as a String; parse it before use and expect null.
         */
        private String product_chapters_num;
        private String product_cover;
        private String product_id;
        private String product_introduction;
        private String product_name;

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
    }
}
