/*
 * Callbacks for fetching live pull data; a failure carries a String.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.LivePullModel;

public interface IPullLIveView {
    void onGetLivePullDataSuccess(LivePullModel entity);
    void onGetLivePullDataFail(String entity);
}
