/*
 * Holds a list of friend entries with head image, id, nickname, phone and vip, all read-only
 * Strings.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class HelpBuyFriendsModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String headimg;
        private String id;
        private String nickname;
        private String phone;
        /**
         * vip is a String here, whereas LiveRoomRankListModel.RankingBean holds it as an int, so
         * values cannot pass between them without parsing.
         */
        private String vip;

        public String getHeadimg() {
            return headimg;
        }

        public String getId() {
            return id;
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
