/*
 * Holds a list of entries that each carry only an img String; the getter returns the stored list
 * itself, or null.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class InviteFriendListModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String img;

        public String getImg() {
            return img;
        }
    }
}
