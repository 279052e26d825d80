/*
 * Callbacks for a loaded message list and for marking a message read.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.api.BaseResponseModel;
import com.bradelin.edu.ui.bean.MessageListModel;

public interface ICommonMessageView {
    void onGetMessageDataSuccess(MessageListModel entity);
    void onReadMessageSuccess(BaseResponseModel entity);
}
