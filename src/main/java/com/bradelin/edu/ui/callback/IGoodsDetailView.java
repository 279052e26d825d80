/*
 * Callbacks that a goods detail screen implements for each action it starts: loading details,
 * buying for oneself or for another person, collecting, following, commenting, the Clcik teacher
 * actions, adding to cart and applying for a live session. Most results arrive as an untyped
 * Object.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.CreateOrderModel;
import com.bradelin.edu.ui.bean.GoodsDetailModel;

public interface IGoodsDetailView {
    void onGetGoodsDetailDataSuccess(GoodsDetailModel entity);
    void onBuyVideoOrBooksSuccess(CreateOrderModel entity);
    void onBuyVideoOrBooksByOtherSuccess(CreateOrderModel entity);
    void onCollectSuccess(Object o);
    void onFollowsTeacherSuccess(Object o);
    void onCommentTeacherSuccess(Object o);
    void onCancleFollowsTeacherSuccess(Object o);
    void onClcikTeacherSuccess(Object o);
    void onAddCartSuccess(Object o);
    void onCancleClcikTeacherSuccess(Object o);
    void onGetGoodsDetailSuccess(GoodsDetailModel model);
    void onCancleCollectSuccess(Object o);
    void onApplyLiveSuccess(Object o);
}
