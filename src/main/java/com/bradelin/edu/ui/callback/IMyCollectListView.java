/*
 * Callbacks for the user's collected goods list and for collecting or cancelling a collection.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.MyCollectGoodsListModel;

public interface IMyCollectListView {
    void onGetMyCollectListDataSuccess(MyCollectGoodsListModel entity);
    void onCancelCollectSuccess(Object o);
    void onCollectSuccess(Object o);
}
