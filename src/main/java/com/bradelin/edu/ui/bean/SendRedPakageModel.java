/*
 * Response model holding one red_packet_id string; AnchorRedPakageListModel stores the field of
 * the same name as an int.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class SendRedPakageModel extends BaseResponseModel{

    private String red_packet_id;

    public String getRed_packet_id() {
        return red_packet_id;
    }

    public void setRed_packet_id(String red_packet_id) {
        this.red_packet_id = red_packet_id;
    }
}
