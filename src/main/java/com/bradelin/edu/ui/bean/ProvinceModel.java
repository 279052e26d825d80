/*
 * Response with an info list of regions, each giving id, name and pid, read-only through getters.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class ProvinceModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * Only getters exist here, while ProvinceAndCityModel has setters for the same id, name and
     * pid.
     */
    public static class InfoBean {

        private String id;
        private String name;
        private String pid;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPid() {
            return pid;
        }
    }
}
