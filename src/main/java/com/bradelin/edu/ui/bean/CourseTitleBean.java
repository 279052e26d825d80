/*
 * Holds a list of course categories under info. Each has a class_id and a name, plus live_status,
 * mingjia and train_type values kept as strings.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class CourseTitleBean extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String class_id;
        private String live_status;
        private String mingjia;
        private String name;
        private String train_type;

        public String getClass_id() {
            return class_id;
        }

        public String getLive_status() {
            return live_status;
        }

        public String getMingjia() {
            return mingjia;
        }

        public String getName() {
            return name;
        }

        public String getTrain_type() {
            return train_type;
        }
    }
}
