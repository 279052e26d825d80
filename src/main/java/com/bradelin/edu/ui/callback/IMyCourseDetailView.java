/*
 * Callbacks for a purchased course's detail page: two loading methods that both deliver
 * MyCourseDetailModel, plus following, unfollowing and commenting on the course or the teacher.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.MyCourseDetailModel;

public interface IMyCourseDetailView {
    void onGetGoodsDetailDataSuccess(MyCourseDetailModel entity);
    void onFollowsTeacherSuccess(Object o);
    void onCommentCourseSuccess(Object o);
    void onCommentTeacherSuccess(Object o);
    void onCancleFollowsTeacherSuccess(Object o);
    void onGetMyCourseDetailSuccess(MyCourseDetailModel entity);
}
