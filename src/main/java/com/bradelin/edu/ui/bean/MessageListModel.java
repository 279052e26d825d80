/*
 * Holds a list of messages, each with id, title, content, read flag and update time.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class MessageListModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String content;
        private String id;
        /**
         * is_read is an int that reads 0 when absent; the other fields are Strings, so only this
         * one compares numerically without parsing.
         */
        private int is_read;
        private String title;
        private String update_time;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public int getIs_read() {
            return is_read;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
