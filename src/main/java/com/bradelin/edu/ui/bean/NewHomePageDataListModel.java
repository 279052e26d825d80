/*
 * Response for a home page split into four sections, banner, hot video, new video and roll search,
 * each a wrapper object holding its own info list of a nested InfoBean type. The four InfoBean
 * classes share a name but are distinct types, so code must qualify them through their wrapper,
 * e.g. BannerBean.InfoBean. Reading a section takes two hops, getBanner() then getInfo(), and
 * either may return null.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class NewHomePageDataListModel extends BaseResponseModel {

    private BannerBean banner;
    private HotVideoBean hot_video;
    private NewVideoBean new_video;
    private RollSearchBean roll_search;

    public BannerBean getBanner() {
        return banner;
    }

    public HotVideoBean getHot_video() {
        return hot_video;
    }

    public NewVideoBean getNew_video() {
        return new_video;
    }

    public RollSearchBean getRoll_search() {
        return roll_search;
    }

    /**
     * Banner entries give an image, a title and an href string for each entry.
     */
    public static class BannerBean {

        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class InfoBean {

            private String href;
            private String img;
            private String title;

            public String getHref() {
                return href;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    public static class HotVideoBean {

        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        /**
         * Hot video entries have no cover, only name, product id, class_name and train_type.
         */
        public static class InfoBean {

            private String class_name;
            private String name;
            private String product_id;
            private String train_type;

            public String getClass_name() {
                return class_name;
            }

            public String getName() {
                return name;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getTrain_type() {
                return train_type;
            }
        }
    }

    public static class NewVideoBean {

        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        /**
         * New video entries add a cover to name and product id.
         */
        public static class InfoBean {

            private String cover;
            private String name;
            private String product_id;

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }

            public String getProduct_id() {
                return product_id;
            }
        }
    }

    public static class RollSearchBean {

        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class InfoBean {

            private String name;

            public String getName() {
                return name;
            }

            /**
             * Unlike the other entries, name here has a setter, so callers can overwrite an
             * entry's text in place; the change shows to every holder of the same list.
             */
            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
