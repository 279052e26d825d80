/*
 * Holds the response for one teacher on top of whatever BaseResponseModel carries: profile
 * strings, a follow flag, counters, and three sections (audio, live, video) that each wrap a list
 * of items. Every field is private and has no setter or constructor, so only reflection can fill
 * them, and callers only read. Nothing here validates or defaults a value. A missing section or
 * list stays null, so a caller walking getAudio().getInfo() must null-check each step.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class TeacherDetailModel extends BaseResponseModel {

    private AudioBean audio;
    /**
     * class_count, is_follow, teacher_fans_num and total_click_num are Strings, unlike the int fan
     * count in TeacherListModel. Any arithmetic or comparison needs parsing that copes with null
     * or non-numeric text.
     */
    private String class_count;
    private String is_follow;
    private LiveBean live;
    private String teacher_cover;
    private String teacher_desc;
    private String teacher_fans_num;
    private String teacher_name;
    private String total_click_num;
    private VideoBean video;

    public AudioBean getAudio() {
        return audio;
    }

    public String getClass_count() {
        return class_count;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public LiveBean getLive() {
        return live;
    }

    public String getTeacher_cover() {
        return teacher_cover;
    }

    public String getTeacher_desc() {
        return teacher_desc;
    }

    public String getTeacher_fans_num() {
        return teacher_fans_num;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTotal_click_num() {
        return total_click_num;
    }

    public VideoBean getVideo() {
        return video;
    }

    /**
     * AudioBean, LiveBean and VideoBean each declare their own nested InfoBean, and the three are
     * unrelated types. Code outside must qualify them, e.g. TeacherDetailModel.AudioBean.InfoBean,
     * and cannot pass one where another is expected.
     */
    public static class AudioBean {

        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class InfoBean {

            /**
             * attr is an int, so an absent value reads as 0 rather than null, and this class gives
             * its values no meaning.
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

    public static class LiveBean {

        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        /**
         * Same fields as the audio item except that it has no chapters_num.
         */
        public static class InfoBean {

            private int attr;
            private String cover;
            private String introduction;
            private String name;
            private String product_id;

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
        }
    }

    public static class VideoBean {

        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        /**
         * Unlike the other two item types it has price and view_num and no introduction; both are
         * Strings.
         */
        public static class InfoBean {

            private int attr;
            private String cover;
            private String name;
            private String price;
            private String product_id;
            private String view_num;

            public int getAttr() {
                return attr;
            }

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getView_num() {
                return view_num;
            }
        }
    }
}
