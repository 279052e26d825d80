/*
 * Fetches a page of evaluations for a goods id and delivers the GoodsDetailEvaluateModel to the
 * view set through setGgoodsDetailEvaluateView. Two overloads send the same request and call the
 * same callback; they differ only in the second argument given to ProgressSubscriber.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.GoodsDetailEvaluateModel;
import com.bradelin.edu.ui.callback.IGoodsDetailEvaluateView;

public class GoodsDetailEvaluatePresenter extends BasePresenter {


    private IGoodsDetailEvaluateView mIGoodsDetailEvaluateView;

    public GoodsDetailEvaluatePresenter(Context context) {
        super(context);
    }

        
    public void setGgoodsDetailEvaluateView(IGoodsDetailEvaluateView iGoodsDetailEvaluateView) {
        mIGoodsDetailEvaluateView = iGoodsDetailEvaluateView;
    }

    /**
     * Fixes the subscriber flag at true.
     */
    public void getGoodsDetailEvaluateListData(String goodId,String pageNum,String pageSize){
        mRequestClient.getGoodsDetailEvaluateListData(goodId, pageNum,pageSize)
                .subscribe(new ProgressSubscriber<GoodsDetailEvaluateModel>(mContext,true) {
                    @Override
                    public void onNext(GoodsDetailEvaluateModel response) {
                        // With no view set, the reply is dropped.
                        if (mIGoodsDetailEvaluateView != null) {
                            mIGoodsDetailEvaluateView.onGetGoodsDetailEvaluateDataSuccess(response);
                        }
                    }
                });
    }

    /**
     * Takes the subscriber flag from isLoading; since both overloads report through
     * onGetGoodsDetailEvaluateDataSuccess, the view cannot tell which one a reply came from.
     */
    public void getGoodsDetailEvaluateListData(String goodId,String pageNum,String pageSize, boolean isLoading){
        mRequestClient.getGoodsDetailEvaluateListData(goodId, pageNum,pageSize)
                .subscribe(new ProgressSubscriber<GoodsDetailEvaluateModel>(mContext,isLoading) {
                    @Override
                    public void onNext(GoodsDetailEvaluateModel response) {
                        if (mIGoodsDetailEvaluateView != null) {
                            mIGoodsDetailEvaluateView.onGetGoodsDetailEvaluateDataSuccess(response);
                        }
                    }
                });
    }

}
