/*
 * Backs the user's favourites list: it loads a page of favourited goods and adds or removes one
 * item, all through the inherited mRequestClient. Each result goes to the IMyCollectListView set
 * by setMyCollectListView, and is dropped if no view is set when it arrives. onError is not
 * overridden, so the view is told only about successes.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.MyCollectGoodsListModel;
import com.bradelin.edu.ui.callback.IMyCollectListView;

/**
 * 我的收藏列表
 */

public class MyCollectListPresenter extends BasePresenter {
    private IMyCollectListView mIMyCollectListView;

    public MyCollectListPresenter(Context context) {
        super(context);
    }

    public void setMyCollectListView(IMyCollectListView view) {
        this.mIMyCollectListView = view;
    }

    public void getMyCollectDataList(String userId, String merchId, String page) {
        // merchId is sent along with userId and page, all as strings, unchanged.
        mRequestClient.getGoodsCollectListData(userId, merchId, page).subscribe(new ProgressSubscriber<MyCollectGoodsListModel>(mContext, true) {
            @Override
            public void onNext(MyCollectGoodsListModel myCollectGoodsListModel) {
                if (mIMyCollectListView != null) {
                    mIMyCollectListView.onGetMyCollectListDataSuccess(myCollectGoodsListModel);
                }
            }
        });
    }

    /**
     * 课程收藏
     *
     * @param goodsId 商品id
     */
    public void collectGoods(String goodsId) {
        mRequestClient.collectGoods(goodsId).subscribe(new ProgressSubscriber<Object>(mContext, true) {
            @Override
            public void onNext(Object o) {
                if (null != mIMyCollectListView) {
                    mIMyCollectListView.onCollectSuccess(o);
                }
            }
        });
    }

    /**
     * 取消收藏
     *
     * @param goodsId 商品id
     */
    public void onCancleCollect(String goodsId) {
        // The raw response is handed on as an Object. This presenter keeps no copy of the list, so
        // the view has to update its own data after a cancel.
        mRequestClient.cancleGoodsCollect(goodsId).subscribe(new ProgressSubscriber<Object>(mContext, true) {
            @Override
            public void onNext(Object o) {
                if (null != mIMyCollectListView) {
                    mIMyCollectListView.onCancelCollectSuccess(o);
                }
            }
        });
    }

}
