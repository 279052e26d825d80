/*
 * Callback that delivers a loaded list of an anchor's live sessions.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.AnchorLiveListModel;

public interface IAnchorLivesView {
    void onGetAnchorLivesListDataSuccess(AnchorLiveListModel entity);
}
