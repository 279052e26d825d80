/*
 * Response with a count, a grab_uton total, an info list of user entries (avatar, nickname, uton,
 * vip) and a red_packet_info object with num and uton. Every amount is a string, unlike
 * MyMoneyModel where uton is an int, so callers parse before arithmetic.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class RedPakageRecordModel extends BaseResponseModel {

    private String count;
    private String grab_uton;
    private List<InfoBean> info;
    /**
     * A separate object from the info list; null when absent, so read it only after a null check.
     */
    private RedPacketInfoBean red_packet_info;

    public String getCount() {
        return count;
    }

    public String getGrab_uton() {
        return grab_uton;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public RedPacketInfoBean getRed_packet_info() {
        return red_packet_info;
    }

    public static class InfoBean {

        private String headimg;
        private String nickname;
        private String uton;
        private String vip;

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUton() {
            return uton;
        }

        public String getVip() {
            return vip;
        }
    }

    public static class RedPacketInfoBean {

        private String num;
        private String uton;

        public String getNum() {
            return num;
        }

        public String getUton() {
            return uton;
        }
    }
}
