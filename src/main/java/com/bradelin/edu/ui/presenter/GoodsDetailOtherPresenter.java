/*
 * Fetches other courses related to a goods item and the user questions on it, forwarding each
 * result to the IGoodsDetailOtherView set through setGoodsDetailOtherView. The course list has two
 * overloads that send the same request with an isDesc string; they differ only in the
 * ProgressSubscriber's second argument, which is false in one and isLoading in the other. Every
 * onNext drops the result while no view is set.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.GetUserQuestionListBean;
import com.bradelin.edu.ui.bean.GoodsDetailOtherCourseModel;
import com.bradelin.edu.ui.callback.IGoodsDetailOtherView;

public class GoodsDetailOtherPresenter extends BasePresenter {


    private IGoodsDetailOtherView mGoodsDetailOtherView;

    public GoodsDetailOtherPresenter(Context context) {
        super(context);
    }

        
    public void setGoodsDetailOtherView(IGoodsDetailOtherView goodsDetailOtherView) {
        mGoodsDetailOtherView = goodsDetailOtherView;
    }

    /**
     * Fixes the subscriber flag at false; goodId, pageNum, pageSize and isDesc go to the request
     * as given.
     */
    public void getGoodsDetailOtherData(String goodId,String pageNum,String pageSize,String isDesc){
        mRequestClient.getGoodsDetailOtherCourseListData(goodId, pageNum,pageSize,isDesc)
                .subscribe(new ProgressSubscriber<GoodsDetailOtherCourseModel>(mContext,false) {
                    @Override
                    public void onNext(GoodsDetailOtherCourseModel response) {
                        if (mGoodsDetailOtherView != null) {
                            mGoodsDetailOtherView.onGetGoodsDetailOtherDataSuccess(response);
                        }
                    }
                });
    }


    /**
     * Same request and callback as the four-argument version, with the flag chosen by the caller.
     */
    public void getGoodsDetailOtherData(String goodId,String pageNum,String pageSize,String isDesc,boolean isLoading){
        mRequestClient.getGoodsDetailOtherCourseListData(goodId, pageNum,pageSize,isDesc)
                .subscribe(new ProgressSubscriber<GoodsDetailOtherCourseModel>(mContext,isLoading) {
                    @Override
                    public void onNext(GoodsDetailOtherCourseModel response) {
                        if (mGoodsDetailOtherView != null) {
                            mGoodsDetailOtherView.onGetGoodsDetailOtherDataSuccess(response);
                        }
                    }
                });
    }

    /**
     * Unlike the course calls, page number and size are ints here, and goodsId comes last in the
     * request; results go to getUserQuestionListSuccess.
     */
    public void getUserQuestionList(int pageNum,int pageSize,String goodsId,boolean isLoading){
        mRequestClient.getUserQuestionList(pageNum, pageSize,goodsId)
                .subscribe(new ProgressSubscriber<GetUserQuestionListBean>(mContext,isLoading) {
                    @Override
                    public void onNext(GetUserQuestionListBean response) {
                        if (mGoodsDetailOtherView != null) {
                            mGoodsDetailOtherView.getUserQuestionListSuccess(response);
                        }
                    }
                });
    }

}
