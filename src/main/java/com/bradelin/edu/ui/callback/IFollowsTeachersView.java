/*
 * Callback that delivers the list of followed teachers to the view.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.MyFollowsListModel;

public interface IFollowsTeachersView {
    void onGetFollowsDataSuccess(MyFollowsListModel entity);
}
