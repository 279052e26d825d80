/*
 * Callbacks that deliver the user's video course list and live course list separately.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.MyLiveListModel;
import com.bradelin.edu.ui.bean.MyVideoListModel;

public interface IMyCourseView {
    void onGetMyVideoCourseDataSuccess(MyVideoListModel entity);
    void onGetMyLiveCourseDataSuccess(MyLiveListModel entity);
}
