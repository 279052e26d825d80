/*
 * Response with a count string and an info list of user entries (create time, avatar, nickname,
 * phone, vip flag), all exposed read-only through getters.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class MyManagementBean extends BaseResponseModel {

    /**
     * Kept as text, so a caller needing a number must parse it and handle null when the field was
     * never set.
     */
    private String count;
    private List<InfoBean> info;

    public String getCount() {
        return count;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String create_time;
        private String headimg;
        private String nickname;
        private String phone;
        private String vip;

        public String getCreate_time() {
            return create_time;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getVip() {
            return vip;
        }
    }
}
