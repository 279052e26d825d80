/*
 * Holds one course's detail, with ids, cover, introduction, follow state and teacher fields, all
 * read-only Strings.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class MyCourseDetailModel extends BaseResponseModel {

    private String cover;
    private String file_id;
    private String follow_num;
    private String introduction;
    /**
     * is_follow is a String, so checks against it are text comparisons; follow_num likewise needs
     * parsing to count.
     */
    private String is_follow;
    private String product_id;
    private String teacher_cover;
    private String teacher_id;
    private String teacher_name;

    public String getCover() {
        return cover;
    }

    public String getFile_id() {
        return file_id;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getTeacher_cover() {
        return teacher_cover;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }
}
