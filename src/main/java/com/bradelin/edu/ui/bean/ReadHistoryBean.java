/*
 * Response combining reading totals (all_days, all_history_count, today_all_minute) with an info
 * list of history entries that give cover, name, product id and type.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class ReadHistoryBean extends BaseResponseModel {

    /**
     * The totals are strings, so a caller showing or summing them parses each and treats null as
     * missing.
     */
    private String all_days;
    private String all_history_count;
    private List<InfoBean> info;
    private String today_all_minute;

    public String getAll_days() {
        return all_days;
    }

    public String getAll_history_count() {
        return all_history_count;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public String getToday_all_minute() {
        return today_all_minute;
    }

    public static class InfoBean {

        private String cover;
        private String name;
        private String product_id;
        private String type;

        public String getCover() {
            return cover;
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
