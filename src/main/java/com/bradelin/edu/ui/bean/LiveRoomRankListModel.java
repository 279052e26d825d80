/*
 * Holds a ranking list whose entries, unlike the other models here, have a setter for every field,
 * so callers can build or change entries in place.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class LiveRoomRankListModel extends BaseResponseModel {

    private List<RankingBean> ranking;

    public List<RankingBean> getRanking() {
        return ranking;
    }

    public static class RankingBean {

        private String headimg;
        private String nickname;
        /**
         * position, uid and vip are ints and read as 0 when absent, so a missing value cannot be
         * told apart from a real 0.
         */
        private int position;
        private int uid;
        /**
         * uton is the one String besides headimg and nickname; it is stored and returned
         * unchanged.
         */
        private String uton;
        private int vip;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUton() {
            return uton;
        }

        public void setUton(String uton) {
            this.uton = uton;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }
}
