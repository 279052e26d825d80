/*
 * Holds two keyword lists, history and hot, each returned by reference and null until filled.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class HotSearchBean extends BaseResponseModel {

    private List<HistoryBean> history;
    private List<HotBean> hot;

    public List<HistoryBean> getHistory() {
        return history;
    }

    public List<HotBean> getHot() {
        return hot;
    }

    public static class HistoryBean {

        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }

    public static class HotBean {

        /**
         * An int flag that reads 0 when absent; HistoryBean has no such field, so only hot
         * keywords carry it.
         */
        private int is_special_identification;
        private String keyword;

        public int getIs_special_identification() {
            return is_special_identification;
        }

        public String getKeyword() {
            return keyword;
        }
    }
}
