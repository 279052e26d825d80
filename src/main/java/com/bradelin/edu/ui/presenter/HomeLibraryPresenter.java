/*
 * Fetches a filtered, paged goods list for the library screen and delivers the GoodsListModel to
 * IHomeLibraryView. The presenter keeps no paging state, so callers pass the page each time.
 * Failures are not reported to the view.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.GoodsListModel;
import com.bradelin.edu.ui.callback.IHomeLibraryView;

/**
 * 资料库
 */

public class HomeLibraryPresenter extends BasePresenter {

    private IHomeLibraryView mIHomeLibraryView;

    public HomeLibraryPresenter(Context context) {
        super(context);
    }

    public void setHomeLibraryView(IHomeLibraryView view) {
        mIHomeLibraryView = view;
    }

    /**
     * 获取资料库商品列表
     *
     * @param categoryId
     * @param subjectId
     * @param updateTime
     * @param isSell
     * @param page
     * @param type
     */
    public void getHomeLibraryDataList(String categoryId, String subjectId, String updateTime, String isSell, String page, String type) {
        // The six filter values are passed to getGoodsDataList in the same order they are
        // received, with no validation. An empty or null filter reaches the request unchanged.
        mRequestClient
                .getGoodsDataList(categoryId, subjectId, updateTime, isSell, page, type)
                .subscribe(new ProgressSubscriber<GoodsListModel>(mContext, false) {
                    @Override
                    public void onNext(GoodsListModel goodsListModel) {
                        if (mIHomeLibraryView != null)
                            mIHomeLibraryView.onGetLibraryDataSuccess(goodsListModel);
                    }
                });
    }
}
