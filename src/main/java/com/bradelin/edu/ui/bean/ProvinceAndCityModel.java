/*
 * Plain holder for a region with cid, id, name and pid, filled through setters; it does not extend
 * BaseResponseModel, so it is not itself a response.
 */
package com.bradelin.edu.ui.bean;

public class ProvinceAndCityModel {

    private String cid;
    private String id;
    private String name;
    private String pid;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
