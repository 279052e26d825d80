package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class WalletBillListModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * add_sub and the amounts are text; this class applies no sign and does no arithmetic,
         * leaving that to callers.
         */
        private String add_sub;
        private String coin;
        private String created_at;
        private String todo_amount;
        private String type_name;

        public String getAdd_sub() {
            return add_sub;
        }

        public String getCoin() {
            return coin;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getTodo_amount() {
            return todo_amount;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
