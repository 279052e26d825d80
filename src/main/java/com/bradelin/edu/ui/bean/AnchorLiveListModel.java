/*
 * Holds a list of live sessions, one InfoBean per entry under info. start_time is a long here,
 * unlike the string times in AnchorLiveInfoModel; the other entry fields, including time_type, are
 * strings.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class AnchorLiveListModel extends BaseResponseModel {

    /**
     * Null when the response has no info; the getter returns it as is, so callers must check.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String cover;
        private String fixed_time;
        private String introduction;
        private String name;
        private String product_id;
        /**
         * Numeric value kept as a long, so it can be compared directly without parsing.
         */
        private long start_time;
        private String time_type;

        public String getCover() {
            return cover;
        }

        public String getFixed_time() {
            return fixed_time;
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

        public long getStart_time() {
            return start_time;
        }

        public String getTime_type() {
            return time_type;
        }
    }
}
