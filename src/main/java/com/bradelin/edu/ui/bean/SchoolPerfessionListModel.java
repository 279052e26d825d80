/*
 * Response with an info list of majors, each giving a major_id and a name as strings, read-only
 * through getters.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class SchoolPerfessionListModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String major_id;
        private String name;

        public String getMajor_id() {
            return major_id;
        }

        public String getName() {
            return name;
        }
    }
}
