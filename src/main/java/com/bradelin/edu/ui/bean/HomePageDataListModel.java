/*
 * Groups the types for home-page sections: each section type nests its own InfoBean with the
 * fields that section's items carry. The outer class declares no fields of its own beyond what
 * BaseResponseModel gives, so the section types are used by naming them, as in BooksBean.InfoBean.
 * Each nested InfoBean is a distinct type despite the shared name, so code using two of them in
 * one file must qualify at least one. Only NewVideoBean holds a list, reached through getInfo.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

/**
 * All nested types are static, so none of them needs an instance of this class to be created.
 */
public class HomePageDataListModel extends BaseResponseModel {

    /**
     * Its items carry the same fields as GoodsDetailOtherCourseModel.InfoBean except content.
     */
    public static class AudeoBean {

        public static class InfoBean {

            /**
             * attr is an int here and in the Books, HotVideo, Live and Video items, so it reads 0
             * when absent; NewVideo, Banner and Teacher items have no attr.
             */
            private int attr;
            private String chapters_num;
            private String cover;
            private String introduction;
            private String name;
            private String product_id;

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
        }
    }

    /**
     * Banner items carry href, img and title and, like teacher items, no product_id.
     */
    public static class BannerBean {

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

    public static class BooksBean {

        public static class InfoBean {

            /**
             * Book items add sell_num and teacher_name to the fields AudeoBean items have;
             * sell_num is a String, so parse it before counting.
             */
            private int attr;
            private String chapters_num;
            private String cover;
            private String introduction;
            private String name;
            private String product_id;
            private String sell_num;
            private String teacher_name;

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

            public String getSell_num() {
                return sell_num;
            }

            public String getTeacher_name() {
                return teacher_name;
            }
        }
    }

    public static class HotVideoBean {

        public static class InfoBean {

            /**
             * Hot video items have a String type field and no chapters_num, unlike the Books and
             * Video items.
             */
            private int attr;
            private String cover;
            private String introduction;
            private String name;
            private String product_id;
            private String type;

            public int getAttr() {
                return attr;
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

    public static class LiveBean {

        public static class InfoBean {

            /**
             * Live items are the only section items here with live_status, a String compared as
             * text, together with the teacher's head image and name.
             */
            private int attr;
            private String cover;
            private String live_status;
            private String name;
            private String product_id;
            private String teacher_headimg;
            private String teacher_name;

            public int getAttr() {
                return attr;
            }

            public String getCover() {
                return cover;
            }

            public String getLive_status() {
                return live_status;
            }

            public String getName() {
                return name;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getTeacher_headimg() {
                return teacher_headimg;
            }

            public String getTeacher_name() {
                return teacher_name;
            }
        }
    }

    public static class NewVideoBean {

        /**
         * The only section type in this class that holds its items: a list returned by reference,
         * null until filled.
         */
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class InfoBean {

            /**
             * New video items have the same fields as hot video items minus attr.
             */
            private String cover;
            private String introduction;
            private String name;
            private String product_id;
            private String type;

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

    public static class TeacherBean {

        public static class InfoBean {

            /**
             * Teacher items describe a person: they carry teacher_id instead of product_id, and
             * teacher_fans_num is a String count to parse before use.
             */
            private String teacher_fans_num;
            private String teacher_headimg;
            private String teacher_id;
            private String teacher_name;
            private String teacher_title;

            public String getTeacher_fans_num() {
                return teacher_fans_num;
            }

            public String getTeacher_headimg() {
                return teacher_headimg;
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
        }
    }

    public static class VideoBean {

        public static class InfoBean {

            /**
             * Video items drop introduction and add sell_num and the teacher's head image and name
             * to the AudeoBean fields.
             */
            private int attr;
            private String chapters_num;
            private String cover;
            private String name;
            private String product_id;
            private String sell_num;
            private String teacher_headimg;
            private String teacher_name;

            public int getAttr() {
                return attr;
            }

            public String getChapters_num() {
                return chapters_num;
            }

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getSell_num() {
                return sell_num;
            }

            public String getTeacher_headimg() {
                return teacher_headimg;
            }

            public String getTeacher_name() {
                return teacher_name;
            }
        }
    }
}
