/*
 * Backs the user's book list: it fetches a page of books, posts a book comment and runs the
 * download request, each through the inherited mRequestClient. Every response is passed to the
 * IMyBooksListView stored in mIMyBooksListView, provided one has been set by the time the response
 * arrives. No subscriber overrides onError, so failures never reach the view.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.MyBookListModel;
import com.bradelin.edu.ui.callback.IMyBooksListView;

/**
 * 我的图书列表
 */

public class MyBooksListPresenter extends BasePresenter {
    private IMyBooksListView mIMyBooksListView;

    public MyBooksListPresenter(Context context) {
        super(context);
    }

    public void setGetMyBoosksListDataView(IMyBooksListView mIMyBooksListView) {
        this.mIMyBooksListView = mIMyBooksListView;
    }

    public void GetMyBoosksListData(String userId, String page) {
        // Both parameters are sent as strings and the page value is passed through without checks,
        // so paging is left entirely to the caller.
        mRequestClient.getUserBooksListData(userId,page).subscribe(new ProgressSubscriber<MyBookListModel>(mContext, true) {
            @Override
            public void onNext(MyBookListModel myOwnLiveModel) {
                if (mIMyBooksListView != null) {
                    mIMyBooksListView.onGetMyBoosksListDataSuccess(myOwnLiveModel);
                }
            }
        });
    }

    /**
     * 评价图书
     *
     * @param goodsId 商品id
     * @param content 评价
     * @param score   评分
     */
    public void evaluateBook(String goodsId, String content, String score) {
        // score is a string here and goes to the same addGoodsComment request that
        // MyCourseDetailPresenter uses for course ratings.
        mRequestClient.addGoodsComment(goodsId, content, score).subscribe(new ProgressSubscriber<Object>(mContext, true) {
            @Override
            public void onNext(Object o) {
                if (null != mIMyBooksListView) {
                    mIMyBooksListView.onEvaluateBookSuccess(o);
                }
            }
        });
    }

    public void downloadBoosk(String userId, String page){
        mRequestClient.getUserBooksListData(userId,page).subscribe(new ProgressSubscriber<Object>(mContext, true) {
            @Override
            public void onNext(Object o) {
                        if (null != mIMyBooksListView) {
                            mIMyBooksListView.onDownloadBoosksSuccess(o);
                        }
            }
        });
    }
}
