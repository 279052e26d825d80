/*
 * Response with an info list of history categories, each pairing a train_type value with a
 * type_name, both strings and null when unset.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class ReadHistoryTypeBean extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String train_type;
        private String type_name;

        public String getTrain_type() {
            return train_type;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
