/*
 * Search response with a count string and an info list of goods, each giving attr, chapters,
 * cover, introduction, name, product id, teacher name, type and view count. The model is
 * Serializable, so whole results can be written with Java serialization.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

public class SearchGoodsModel extends BaseResponseModel implements Serializable {

    private String count;
    private List<InfoBean> info;

    public String getCount() {
        return count;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * InfoBean is Serializable as well, since serializing the outer model writes each list element
     * and a non-serializable element would throw NotSerializableException.
     */
    public static class InfoBean implements Serializable {

        private int attr;
        private String chapters_num;
        private String cover;
        private String introduction;
        private String name;
        private String product_id;
        private String teacher_name;
        private String type;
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

        public String getName() {
            return name;
        }

        public String getProduct_id() {
            return product_id;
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
