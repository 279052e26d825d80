/*
 * Callbacks for the live room rank list and for a failure to load it.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.LiveRoomRankListModel;

public interface ILiveOnlineView {
    void onGetLiveOnlineDataSuccess(LiveRoomRankListModel entity);
    void onGetLiveOnlineDataFail(Object o);
}
