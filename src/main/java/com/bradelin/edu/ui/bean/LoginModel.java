/*
 * Holds the logged-in user's profile, and the outer object and its InfoBean both implement
 * Serializable so the whole object can be written with Java serialization.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.io.Serializable;

/**
 * There is no serialVersionUID, so the id is computed from the class shape, and adding or removing
 * a field makes earlier serialized forms unreadable. If BaseResponseModel is not Serializable, its
 * fields are not written, and it needs an accessible no-arg constructor for reading back.
 */
public class LoginModel extends BaseResponseModel implements Serializable {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * The only setter; it replaces the whole InfoBean, whose own fields stay read-only.
     */
    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Must stay Serializable, since a non-null info that is not would make writing the outer
     * object throw NotSerializableException.
     */
    public static class InfoBean implements Serializable {

        private String binding_wx;
        private String country;
        private String create_time;
        private String headimg;
        private String id;
        private String idcard;
        private String idcard_status;
        private String idcard_type;
        private String invit;
        private String nickname;
        private String phone;
        private String sex;
        private String status;
        /**
         * All profile values, the token included, are Strings with getters only.
         */
        private String token;
        private String turename;
        private String update_time;
        private String vip;

        public String getBinding_wx() {
            return binding_wx;
        }

        public String getCountry() {
            return country;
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

        public String getIdcard() {
            return idcard;
        }

        public String getIdcard_status() {
            return idcard_status;
        }

        public String getIdcard_type() {
            return idcard_type;
        }

        public String getInvit() {
            return invit;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getSex() {
            return sex;
        }

        public String getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }

        public String getTurename() {
            return turename;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getVip() {
            return vip;
        }
    }
}
