/*
 * Response model holding live_user_list, a list of LiveUserListBean entries. The entries have the
 * same six string fields as LiveOnlineListModel but no Parcelable support. The list is null when
 * absent, and getLive_user_list returns the stored list itself.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class LivingRoomOnlineListModel extends BaseResponseModel {
    private List<LiveUserListBean> live_user_list;

    public List<LiveUserListBean> getLive_user_list() {
        return live_user_list;
    }

    public void setLive_user_list(List<LiveUserListBean> live_user_list) {
        this.live_user_list = live_user_list;
    }

    /**
     * One user entry; every field is a string, including vip and is_no_words, so callers compare
     * text rather than numbers.
     */
    public static class LiveUserListBean {

        private String auth;
        private String is_no_words;
        private String user_id;
        private String vip;
        private String user_name;
        private String user_img;

        public String getAuth() {
            return auth;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        public String getIs_no_words() {
            return is_no_words;
        }

        public void setIs_no_words(String is_no_words) {
            this.is_no_words = is_no_words;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }
    }
}
