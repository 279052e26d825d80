/*
 * Response with an info list of news items, each holding content, create time, image, news id,
 * title and view count as strings.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class NewsBean extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String content;
        private String create_time;
        private String img;
        private String news_id;
        private String title;
        /**
         * view_num is text, so a caller incrementing or comparing it must parse it first.
         */
        private String view_num;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getImg() {
            return img;
        }

        public String getNews_id() {
            return news_id;
        }

        public String getTitle() {
            return title;
        }

        public String getView_num() {
            return view_num;
        }
    }
}
