/*
 * Issues the order, wallet and purchase requests for the order buy-and-commit screen, and passes
 * each result to a single view. Every public method makes one call on the inherited mRequestClient
 * and subscribes a ProgressSubscriber built with mContext and false. Its onNext then forwards the
 * result to the matching IOrderBuyAndCommitView callback. The view reference is the only shared
 * state, so setOrderBuyAndCommitView must run before a request whose result should be seen.
 * Purchase methods come in pairs: a balance variant that yields a raw Object and a WeChat variant
 * that yields a WechatPayMdel.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;
import android.util.Log;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.ChargeBalanceBean;
import com.bradelin.edu.ui.bean.MyWalletAcountModel;
import com.bradelin.edu.ui.bean.OrderDetailModel;
import com.bradelin.edu.ui.bean.WechatPayMdel;
import com.bradelin.edu.ui.callback.IOrderBuyAndCommitView;
import com.bradelin.edu.utils.PrefUtils;

public class OrderBuyAndCommitPresenter extends BasePresenter {

    /**
     * Receives every success callback. It is null until the setter runs, and each onNext checks
     * it, so a response that arrives with no view attached is dropped instead of throwing.
     */
    private IOrderBuyAndCommitView mIOrderBuyAndCommitView;

    public OrderBuyAndCommitPresenter(Context context) {
        super(context);
    }

    /**
     * Can be called again to swap the view, or with null to detach it. Each onNext reads the field
     * when its response arrives, so requests already in flight report to whatever view is set at
     * that moment.
     */
    public void setOrderBuyAndCommitView(IOrderBuyAndCommitView mIOrderBuyAndCommitView) {
        this.mIOrderBuyAndCommitView = mIOrderBuyAndCommitView;
    }

    //订单详情
    public void getOrderDetail(String orderId,String userId,String token){
        // Logs the requested order id next to the user id stored under "ID", which need not match
        // the userId argument sent with the request.
        Log.e("orderiId:",orderId+"---"+ PrefUtils.getString("ID",""));
        // Long.valueOf throws NumberFormatException for a null or non-numeric orderId such as
        // "12a", so no request is sent in that case; "42" is sent as 42L.
        mRequestClient.getMyOrderDetail(Long.valueOf(orderId),userId,token).subscribe(new ProgressSubscriber<OrderDetailModel>(mContext,false) {
            @Override
            public void onNext(OrderDetailModel model) {
                if (mIOrderBuyAndCommitView!=null){
                    mIOrderBuyAndCommitView.onGetOrderDetailSuccess(model);
                }
            }
        });
    }

    /*
       我的钱包      */
    public void getMyWallet(String userId , String token){
        // Sends both userId and token, like getOrderDetail and getHelpBuyList; the purchase
        // methods below send no token.
        mRequestClient.getWalletAcountList(userId,token).subscribe(new ProgressSubscriber<MyWalletAcountModel>(mContext,false) {
            @Override
            public void onNext(MyWalletAcountModel model) {
                if (mIOrderBuyAndCommitView!=null){
                    mIOrderBuyAndCommitView.onGetMyWalletSuccess(model);
                }
            }
        });
    }

    /**
     * 我的下单跑腿人列表
     * @param userId
     * @param token
     */
    public void getHelpBuyList(String userId,String token){
        // The response type is plain Object, so the view gets the unparsed payload and must cast
        // or inspect it itself.
        mRequestClient.getHelpBuyList(userId,token).subscribe(new ProgressSubscriber<Object>(mContext,false) {
            @Override
            public void onNext(Object data) {
                if (mIOrderBuyAndCommitView!=null){
                    mIOrderBuyAndCommitView.onGetHelpBuyListSuccess(data);
                }
            }
        });
    }

    /**
     * 个人vip自己购买 微信支付
     * @param useId
     */
    public void getHelpBuyVipMyselfWechat(String useId){
        // Sends only the user id, and the WechatPayMdel from the server is handed to the view
        // unchanged.
        mRequestClient.getHelpBuyVipMyselfWechat(useId).subscribe(new ProgressSubscriber<WechatPayMdel>(mContext,false) {
            @Override
            public void onNext(WechatPayMdel model) {
                if (mIOrderBuyAndCommitView!=null){
                    mIOrderBuyAndCommitView.onGetHelpBuyVipMyselfWechatSuccess(model);
                }
            }
        });
    }
    /**
     * 个人vip自己购买 余额
     * @param userId
     */
    public void getHelpBuyVipMyselfBalance(String userId){
        // Balance variant of the self VIP purchase; its result is a raw Object, so no typed
        // payment model reaches the view.
        mRequestClient.getHelpBuyVipMyselfBalance(userId).subscribe(new ProgressSubscriber<Object>(mContext,false) {
            @Override
            public void onNext(Object data) {
                if (mIOrderBuyAndCommitView!=null){
                    mIOrderBuyAndCommitView.onGetHelpBuyVipMyselfBalanceSuccess(data);
                }
            }
        });
    }
    /**
     * 个人vip为他人购买 微信支付
     * @param userId
     */
    public void getHelpBuyVipOtherWechat(String userId,String buyId){
        // Sends buyId unchanged next to userId; neither value is checked here.
        mRequestClient.getHelpBuyVipOtherWechat(userId,buyId).subscribe(new ProgressSubscriber<WechatPayMdel>(mContext,false) {
            @Override
            public void onNext(WechatPayMdel model) {
                if (mIOrderBuyAndCommitView!=null){
                    mIOrderBuyAndCommitView.onGetHelpBuyVipOtherWechatSuccess(model);
                }
            }
        });
    }

    /**
     * 个人vip为他人购买 余额支付
     * @param userId
     */
    public void getHelpBuyVipOtherBalance(String userId ,String buyId ){
        mRequestClient.getHelpBuyVipOtherBalance(userId,buyId).subscribe(new ProgressSubscriber<Object>(mContext,false) {
            @Override
            public void onNext(Object data) {
                if (mIOrderBuyAndCommitView!=null){
                    mIOrderBuyAndCommitView.onGetHelpBuyVipOtherBalanceSuccess(data);
                }
            }
        });
    }
    /**
     * 课程详情自己购买 余额支付
     * @param userId
     */
    public void getHelpBuyCourseMyselfBalance(String userId){
        // Course purchase paid from balance; only userId is sent.
        mRequestClient.getHelpBuyCourseMyselfBalance(userId).subscribe(new ProgressSubscriber<Object>(mContext,false) {
            @Override
            public void onNext(Object data) {
                if (mIOrderBuyAndCommitView!=null){
                    mIOrderBuyAndCommitView.onGetHelpBuyCourseMyselfBalanceSuccess(data);
                }
            }
        });
    }
    /**
     * 课程详情自己购买 微信支付
     * @param userId
     */
    public void getHelpBuyCourseMyselfWechat(String userId){
        // Calls the general wechatPay request rather than a course-specific one, yet reports to
        // onGetHelpBuyCourseMyselWechatSuccess, so any change to wechatPay also changes this flow.
        mRequestClient.wechatPay(userId).subscribe(new ProgressSubscriber<WechatPayMdel>(mContext,false) {
            @Override
            public void onNext(WechatPayMdel model) {
                if (mIOrderBuyAndCommitView!=null){
                    mIOrderBuyAndCommitView.onGetHelpBuyCourseMyselWechatSuccess(model);
                }
            }
        });
    }

    /**
     * 课程详情 为他人购买  余额付款
     * @param userId
     */
    public void getHelpBuyCourseOtherBalance(String userId){
        // Unlike the VIP purchase for another person, the course variant sends only userId and no
        // buyId.
        mRequestClient.getHelpBuyCourseOtherBalance(userId).subscribe(new ProgressSubscriber<Object>(mContext,false) {
            @Override
            public void onNext(Object data) {
                if (mIOrderBuyAndCommitView!=null){
                    mIOrderBuyAndCommitView.onGetHelpBuyCourseOtherBalanceSuccess(data);
                }
            }
        });
    }

    /**
     * 课程详情 为他人购买  微信支付
     * @param userId
     */
    public void getHelpBuyCourseOtherWechat(String userId){
        // The WeChat course purchase for another person likewise sends only userId; the
        // WechatPayMdel is forwarded as received.
        mRequestClient.getHelpBuyCourseOtherWechat(userId).subscribe(new ProgressSubscriber<WechatPayMdel>(mContext,false) {
            @Override
            public void onNext(WechatPayMdel model) {
                if (mIOrderBuyAndCommitView!=null){
                    mIOrderBuyAndCommitView.onGetHelpBuyCourseOtherWechatSuccess(model);
                }
            }
        });
    }



    /**
     * 查询充值金额
     */
    public void chargeBalance(String userId){
        // Asks for the charge amount for the user and forwards the ChargeBalanceBean as received.
        mRequestClient.chargeBalance(userId).subscribe(new ProgressSubscriber<ChargeBalanceBean>(mContext,false) {
            @Override
            public void onNext(ChargeBalanceBean bean) {
                if (mIOrderBuyAndCommitView!=null){
                    mIOrderBuyAndCommitView.onChargeBalanceSuccess(bean);
                }
            }
        });
    }
    //为他人付款后-前端调用生成订单
    public void createHelpPayOrder(String orderId,String buyId ){
        // Here orderId is passed on as a String together with buyId, whereas getOrderDetail
        // converts its order id to a Long first.
        mRequestClient.createHelpPayOrder(orderId,buyId).subscribe(new ProgressSubscriber<Object>(mContext,false) {
            @Override
            public void onNext(Object data) {
                if (mIOrderBuyAndCommitView!=null){
                    mIOrderBuyAndCommitView.onCreateHelpPayOrderSuccess(data);
                }
            }
        });
    }

}
