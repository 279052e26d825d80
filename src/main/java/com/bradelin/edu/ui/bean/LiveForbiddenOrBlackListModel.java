/*
 * Holds a list of user entries, each with uid, head image, nickname and vip, all read-only
 * Strings.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class LiveForbiddenOrBlackListModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String headimg;
        private String nickname;
        /**
         * uid is a String here but an int in LiveRoomRankListModel.RankingBean, so matching users
         * across the two needs a conversion.
         */
        private String uid;
        private String vip;

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        public String getVip() {
            return vip;
        }
    }
}
