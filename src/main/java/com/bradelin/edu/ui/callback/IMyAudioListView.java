/*
 * Callback that delivers the user's audio course list.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.MyAudioListModel;

public interface IMyAudioListView {
    void onGetMyAudioListDataSuccess(MyAudioListModel entity);
}
