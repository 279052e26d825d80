/*
 * Callbacks for fetching live push data; a failure carries an untyped Object.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.LivePushModel;

public interface IPushLIveView {
    void onGetLivePushDataSuccess(LivePushModel entity);
    void onGetLivePushDataFail(Object o);
}
