/*
 * Holds a list of teachers under info, each with cover, description, id, name, title and follow
 * flag. Each teacher also has a nested video object whose own info lists videos with cover, name,
 * product_id and type. goodId, videoBg, videoName and videoType have setters but no getters, so
 * client code writes them and this class never reads them back.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class FamousTeacherListModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String is_follow;
        private String teacher_cover;
        private String teacher_desc;
        private String teacher_id;
        private String teacher_name;
        private String teacher_title;
        /**
         * Videos are reached through an extra level, as getVideo().getInfo(); getVideo is null
         * when the response has no video object.
         */
        private VideoBean video;
        /**
         * Set from client code through the setters below.
         */
        private String goodId;
        private String videoBg;
        private String videoName;
        private String videoType;

        public String getIs_follow() {
            return is_follow;
        }

        public String getTeacher_cover() {
            return teacher_cover;
        }

        public String getTeacher_desc() {
            return teacher_desc;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTeacher_title() {
            return teacher_title;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public void setVideoBg(String videoBg) {
            this.videoBg = videoBg;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public void setVideoType(String videoType) {
            this.videoType = videoType;
        }

        public static class VideoBean {

            private List<InfoBeanX> info;

            public List<InfoBeanX> getInfo() {
                return info;
            }
        }

        /**
         * Declared inside InfoBean, next to VideoBean rather than within it, so it is referenced
         * as InfoBean.InfoBeanX.
         */
        public static class InfoBeanX {

            private String cover;
            private String name;
            private String product_id;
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

            public String getType() {
                return type;
            }
        }
    }
}
