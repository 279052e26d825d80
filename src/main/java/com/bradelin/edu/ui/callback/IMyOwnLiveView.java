/*
 * Callback that delivers the live sessions owned by the current user.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.MyOwnLiveModel;

public interface IMyOwnLiveView {
    void onGetMyOwnLiveDataSuccess(MyOwnLiveModel entity);
}
