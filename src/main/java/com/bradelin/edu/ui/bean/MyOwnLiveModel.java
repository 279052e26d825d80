/*
 * Response with an info list of live entries, each giving cover, introduction, live status,
 * product id and start time as strings.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class MyOwnLiveModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String cover;
        private String introduction;
        private String live_status;
        private String product_id;
        /**
         * start_time is text, so any date parsing or formatting is left to the caller.
         */
        private String start_time;

        public String getCover() {
            return cover;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getLive_status() {
            return live_status;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getStart_time() {
            return start_time;
        }
    }
}
