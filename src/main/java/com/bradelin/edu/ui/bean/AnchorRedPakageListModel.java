/*
 * Response model for a list of red packets: a count plus a list of InfoBean entries. Each entry
 * carries amounts, counts, an id, a creation time and a product id, exposed through plain getters
 * and setters with no validation.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class AnchorRedPakageListModel extends BaseResponseModel {

    /**
     * The count as reported with the response; nothing here ties it to the size of info.
     */
    private int count;
    /**
     * Null when the data has no list; getInfo returns the stored list itself, not a copy.
     */
    private List<InfoBean> info;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * A single list entry; uton is an int while total_uton is a String, and create_time is held as
     * an int.
     */
    public static class InfoBean {

        private int num;
        private int uton;
        private String total_uton;
        private int red_packet_id;
        private int create_time;
        private int pnum;
        private String product_id;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public int getPnum() {
            return pnum;
        }

        public void setPnum(int pnum) {
            this.pnum = pnum;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getRed_packet_id() {
            return red_packet_id;
        }

        public void setRed_packet_id(int red_packet_id) {
            this.red_packet_id = red_packet_id;
        }

        public int getUton() {
            return uton;
        }

        public void setUton(int uton) {
            this.uton = uton;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getTotal_uton() {
            return total_uton;
        }

        public void setTotal_uton(String total_uton) {
            this.total_uton = total_uton;
        }
    }
}
