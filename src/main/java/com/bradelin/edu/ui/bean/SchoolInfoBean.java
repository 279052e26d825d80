/*
 * Response describing one school (name, introduction, detail image) plus a similar section whose
 * info list holds related products. Reaching those products takes getSimilar() then getInfo(), and
 * either step may return null.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class SchoolInfoBean extends BaseResponseModel {

    private String detail_img;
    private String school_introduction;
    private String school_name;
    /**
     * A wrapper rather than a bare list, in the same layout as the sections of
     * NewHomePageDataListModel.
     */
    private SimilarBean similar;

    public String getDetail_img() {
        return detail_img;
    }

    public String getSchool_introduction() {
        return school_introduction;
    }

    public String getSchool_name() {
        return school_name;
    }

    public SimilarBean getSimilar() {
        return similar;
    }

    public static class SimilarBean {

        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class InfoBean {

            /**
             * attr is an int defaulting to 0, while chapters_num stays text; these entries also
             * carry type, unlike TeacherDetailAudioListModel entries.
             */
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
}
