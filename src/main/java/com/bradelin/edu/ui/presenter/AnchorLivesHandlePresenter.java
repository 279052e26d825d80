/*
 * Runs three server calls for an anchor's live item: fetching a goods detail, changing a live's
 * state by type, and deleting a live. Each call goes through mRequestClient from BasePresenter and
 * is subscribed with a ProgressSubscriber built on mContext. Only onNext is overridden, and it
 * hands the response to the view registered by setAnchorLivesHandleView. The detail fetch passes
 * true as the subscriber's second argument, and the two live operations pass false.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.GoodsDetailModel;
import com.bradelin.edu.ui.callback.IAnchorHandleLivesView;

public class AnchorLivesHandlePresenter extends BasePresenter {


    /**
     * Receives the results; while it is null, every response is dropped.
     */
    private IAnchorHandleLivesView mAnchorHandleLivesView;

    public AnchorLivesHandlePresenter(Context context) {
        super(context);
    }

        
    public void setAnchorLivesHandleView(IAnchorHandleLivesView anchorHandleLivesView) {
        mAnchorHandleLivesView = anchorHandleLivesView;
    }

    public void getGoodsDetailData(String goodsId){
        mRequestClient.getGoodsDetail(goodsId)
                .subscribe(new ProgressSubscriber<GoodsDetailModel>(mContext,true) {
                    @Override
                    public void onNext(GoodsDetailModel response) {
                        if (mAnchorHandleLivesView != null) {
                            mAnchorHandleLivesView.onGetGoodsDetailDataSuccess(response);
                        }
                    }
                });
    }

    /**
     * liveId and type are passed on as given, and the raw response object goes to
     * onAnchorLivesHandleSuccess.
     */
    public void anchorLivesHandleData(String liveId,String type){
        mRequestClient.handleLives(liveId,type)
                .subscribe(new ProgressSubscriber<Object>(mContext,false) {
                    @Override
                    public void onNext(Object response) {
                        if (mAnchorHandleLivesView != null) {
                            mAnchorHandleLivesView.onAnchorLivesHandleSuccess(response);
                        }
                    }
                });
    }

    public void anchorLivesDeleteData(String liveId){
        mRequestClient.deleteLives(liveId)
                .subscribe(new ProgressSubscriber<Object>(mContext,false) {
                    @Override
                    public void onNext(Object response) {
                        if (mAnchorHandleLivesView != null) {
                            mAnchorHandleLivesView.onAnchorLivesDeleteSuccess(response);
                        }
                    }
                });
    }
}
