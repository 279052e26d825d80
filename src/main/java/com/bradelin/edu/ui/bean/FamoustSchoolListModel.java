/*
 * Holds a list of schools under info, each with a cover, an id and a name, all as strings.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class FamoustSchoolListModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String school_cover;
        private String school_id;
        private String school_name;

        public String getSchool_cover() {
            return school_cover;
        }

        public String getSchool_id() {
            return school_id;
        }

        public String getSchool_name() {
            return school_name;
        }
    }
}
