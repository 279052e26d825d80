/*
 * Wraps one liveTime string with a getter and a setter.
 */
package com.bradelin.edu.ui.bean;

public class LiveTimeBean {
    private String liveTime;

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }
}
