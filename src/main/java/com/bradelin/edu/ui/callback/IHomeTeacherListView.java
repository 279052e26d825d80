/*
 * Callback that delivers the teacher list for the home screen.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.TeacherListModel;

public interface IHomeTeacherListView {
    void onGetTeacherListDataSuccess(TeacherListModel entity);
}
