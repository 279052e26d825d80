/*
 * Callbacks for a teacher's detail data and for follow or unfollow results.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.TeacherDetailModel;

public interface ITeacherInfoCenterView {
    void onGetTeacherDetailDataSuccess(TeacherDetailModel entity);
    void onFollowsTeacherSuccess(Object o);
    void onCancleFollowsTeacherSuccess(Object o);

}
