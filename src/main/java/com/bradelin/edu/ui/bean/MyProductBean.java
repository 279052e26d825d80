/*
 * Response with an info list of products, each carrying cover, name, product id, type and
 * the_last_read_time, all as strings read through getters.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class MyProductBean extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String cover;
        private String name;
        private String product_id;
        /**
         * Stored as a string, so ordering entries by it needs parsing first; it is null when
         * unset.
         */
        private String the_last_read_time;
        private String type;

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getThe_last_read_time() {
            return the_last_read_time;
        }

        public String getType() {
            return type;
        }
    }
}
