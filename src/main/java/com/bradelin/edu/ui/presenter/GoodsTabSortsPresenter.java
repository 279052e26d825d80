/*
 * Loads one page of goods for a tab with a chosen sort field and order, and passes the
 * TabSortModel to IGoodsTabSortsView. All four arguments are forwarded as strings without checks.
 * The false flag and the absence of onError mean failures stay inside ProgressSubscriber.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.TabSortModel;
import com.bradelin.edu.ui.callback.IGoodsTabSortsView;

public class GoodsTabSortsPresenter extends BasePresenter {

    private IGoodsTabSortsView mIGoodsTabSortsView;

    public GoodsTabSortsPresenter(Context context) {
        super(context);
    }

    public void setGoodsTabSortsView(IGoodsTabSortsView view) {
        mIGoodsTabSortsView = view;
    }

    /**
     * 获取商品标签排序数据
     * @param tabId
     * @param sort
     * @param order
     * @param page
     */
    public void getGoodsTabSortsListData(String tabId, String sort, String order, String page) {
        // The fourth getTabSort argument is the page here. LiveCreatePresenter passes a kind value
        // in the same position.
        mRequestClient
                .getTabSort(tabId, sort, order, page)
                .subscribe(new ProgressSubscriber<TabSortModel>(mContext, false) {
                    @Override
                    public void onNext(TabSortModel model) {
                        if(mIGoodsTabSortsView!=null)
                            mIGoodsTabSortsView.onGetGoodsTabSortsDataSuccess(model);
                    }
                });
    }
}
