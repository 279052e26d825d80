/*
 * Callbacks for the order and payment flow: wallet and order details, buying a course or VIP for
 * oneself or another person, and charging the balance. Balance payments report an untyped Object,
 * while WeChat payments report a WechatPayMdel for each of the four course or VIP, self or other
 * combinations.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.MyWalletAcountModel;
import com.bradelin.edu.ui.bean.OrderDetailModel;
import com.bradelin.edu.ui.bean.WechatPayMdel;

public interface IOrderBuyAndCommitView {
    void onGetMyWalletSuccess(MyWalletAcountModel entity);
    void onGetOrderDetailSuccess(OrderDetailModel o);
    void onGetHelpBuyCourseMyselfBalanceSuccess(Object o);
    void onGetHelpBuyCourseOtherBalanceSuccess(Object o);
    void onCreateHelpPayOrderSuccess(Object o);
    void onGetHelpBuyListSuccess(Object o);
    void onGetHelpBuyVipOtherBalanceSuccess(Object o);
    void onGetHelpBuyVipMyselfBalanceSuccess(Object o);
    void onGetHelpBuyCourseMyselWechatSuccess(WechatPayMdel o);
    void onGetHelpBuyCourseOtherWechatSuccess(WechatPayMdel o);
    void onGetHelpBuyVipOtherWechatSuccess(WechatPayMdel o);
    void onGetHelpBuyVipMyselfWechatSuccess(WechatPayMdel o);
    void onChargeBalanceSuccess(Object o);
}
