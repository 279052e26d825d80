/*
 * Wraps a list of entries that combine content fields (content, type, id, parent_id, create_time),
 * user fields (uid, nickname, headimg) and product fields (product_id, name, cover, introduction,
 * chapters_num). All values are read-only Strings apart from the int attr. The list is null if
 * nothing filled it.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class TeacherQuestionListBean extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private int attr;
        private String chapters_num;
        private String content;
        private String cover;
        /**
         * create_time is kept as raw text, and this class does no date parsing.
         */
        private String create_time;
        private String headimg;
        private String id;
        private String introduction;
        private String name;
        private String nickname;
        /**
         * parent_id and id are plain Strings; nothing here links entries to each other, so any
         * grouping by parent is up to the caller.
         */
        private String parent_id;
        private String product_id;
        private String type;
        private String uid;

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

        public String getCreate_time() {
            return create_time;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getId() {
            return id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }
    }
}
