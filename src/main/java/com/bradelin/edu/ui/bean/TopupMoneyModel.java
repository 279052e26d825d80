/*
 * Holds a list of id and uton pairs. Unlike most models here it has a list setter and a ListBean
 * constructor, so the list can be built locally instead of only being filled from a response.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class TopupMoneyModel extends BaseResponseModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;
        private String uton;

        public ListBean(String id, String uton) {
            this.id = id;
            this.uton = uton;
        }

        public String getId() {
            return id;
        }

        public String getUton() {
            return uton;
        }
    }
}
