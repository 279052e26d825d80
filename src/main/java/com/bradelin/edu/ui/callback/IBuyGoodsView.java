/*
 * Callbacks for message loading, message reads and cancelled goods collection.
 */
package com.bradelin.edu.ui.callback;

public interface IBuyGoodsView {
    void onGetMessageDataSuccess(Object o);
    void onReadMessageSuccess(Object o);
    void onCancleCollectGoodsSuccess(Object o);
}
