/*
 * Callbacks for goods detail data and for handling or deleting anchor live sessions.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.GoodsDetailModel;

public interface IAnchorHandleLivesView {
    void onGetGoodsDetailDataSuccess(GoodsDetailModel entity);
    void onAnchorLivesHandleSuccess(Object o);
    void onAnchorLivesDeleteSuccess(Object o);
}
