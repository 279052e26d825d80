/*
 * Holds a list of banks, each with an id and a name. Each entry also carries a check flag that has
 * a setter, so a list screen can mark a selection locally.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class BankNameListModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * The only writable field of an entry; false until setCheck is called.
         */
        private boolean check;
        private String id;
        private String name;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
