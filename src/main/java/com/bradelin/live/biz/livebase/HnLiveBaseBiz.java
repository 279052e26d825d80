/*
 * Helpers for live-room message lists.
 */
package com.bradelin.live.biz.livebase;

import com.bradelin.live.model.bean.HnReceiveSocketBean;

import java.util.ArrayList;
import java.util.List;

public class HnLiveBaseBiz {


    /**
     * Ignores the notice list and returns a new empty list.
     */
    public ArrayList<HnReceiveSocketBean> addSystemNotice(List<String> noticList) {
        return new ArrayList<>();
    }

    public ArrayList<HnReceiveSocketBean> addMsgData(Object object, ArrayList<HnReceiveSocketBean> data) {
        if (object == null) {
            return data;
        }
        HnReceiveSocketBean e = (HnReceiveSocketBean) object;
        if (e != null && data != null) {
            // Past 200 items the oldest is dropped before each append, so the list holds at 201:
            // size 201 becomes 200, then 201. A null object or null list returns data unchanged.
            if (data.size() > 200) {
                data.remove(0);
                data.add(e);
            } else {
                data.add(e);
            }
        }
        return data;
    }

}
