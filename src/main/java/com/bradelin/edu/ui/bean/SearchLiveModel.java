/*
 * Search response with a count and an info list of live products, each giving attr, chapters_num,
 * cover, introduction, name, product id and type. Unlike SearchGoodsModel it is not Serializable,
 * and its entries have no teacher name or view count.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class SearchLiveModel extends BaseResponseModel {

    /**
     * count is text and nothing ties it to info.size(), so it must be parsed to use as a number.
     */
    private String count;
    private List<InfoBean> info;

    public String getCount() {
        return count;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private int attr;
        private String chapters_num;
        private String cover;
        private String introduction;
        private String name;
        private String product_id;
        private String type;

        public int getAttr() {
            return attr;
        }

        public String getChapters_num() {
            return chapters_num;
        }

        public String getCover() {
            return cover;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getName() {
            return name;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getType() {
            return type;
        }
    }
}
