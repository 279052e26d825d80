/*
 * Sends create-order, collect and cancel-collect requests for a goods id and forwards each
 * response to the IBuyGoodsView set through setGgoodsDetailEvaluateView. All three subscribe with
 * a ProgressSubscriber given true, override only onNext, and skip the callback when no view is
 * set.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.CreateOrderModel;
import com.bradelin.edu.ui.callback.IBuyGoodsView;

public class BuyGoodsPresenter extends BasePresenter {


    private IBuyGoodsView mIBuyGoodsView;

    public BuyGoodsPresenter(Context context) {
        super(context);
    }

        
    public void setGgoodsDetailEvaluateView(IBuyGoodsView ibuyGoodsView) {
        mIBuyGoodsView = ibuyGoodsView;
    }

    /**
     * The created order comes back through onGetMessageDataSuccess, so the view must treat that
     * callback as the order result.
     */
    public void createOrder(String goodsId){
        mRequestClient.createOrder(goodsId)
                .subscribe(new ProgressSubscriber<CreateOrderModel>(mContext,true) {
                    @Override
                    public void onNext(CreateOrderModel response) {
                        if (mIBuyGoodsView != null) {
                            mIBuyGoodsView.onGetMessageDataSuccess(response);
                        }
                    }
                });
    }

    /**
     * A successful collect is reported through onReadMessageSuccess, while a cancel has its own
     * onCancleCollectGoodsSuccess callback.
     */
    public void collectGoods(String goodsId){
        mRequestClient.collectGoods(goodsId)
                .subscribe(new ProgressSubscriber<Object>(mContext,true) {
                    @Override
                    public void onNext(Object response) {
                        if (mIBuyGoodsView != null) {
                            mIBuyGoodsView.onReadMessageSuccess(response);
                        }
                    }
                });
    }

    public void cancleGoodsCollect(String goodsId){
        mRequestClient.cancleGoodsCollect(goodsId)
                .subscribe(new ProgressSubscriber<Object>(mContext,true) {
                    @Override
                    public void onNext(Object response) {
                        if (mIBuyGoodsView != null) {
                            mIBuyGoodsView.onCancleCollectGoodsSuccess(response);
                        }
                    }
                });
    }
}
