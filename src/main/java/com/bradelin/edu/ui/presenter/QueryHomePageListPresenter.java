/*
 * Loads the home page data for a user and token and passes the NewHomePageDataListModel to the
 * IQueryHomePageListView. Besides the success callback, it forwards the subscriber's finish signal
 * to the view.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.NewHomePageDataListModel;
import com.bradelin.edu.ui.callback.IQueryHomePageListView;

public class QueryHomePageListPresenter extends BasePresenter {
    private IQueryHomePageListView mIQueryHomePageListView;

    public QueryHomePageListPresenter(Context context) {
        super(context);
    }

    public void setIQueryHomePageListView(IQueryHomePageListView mIQueryHomePageListView) {
        this.mIQueryHomePageListView = mIQueryHomePageListView;
    }

    public void getHomePageData(String userId,String token){
        mRequestClient.getHomePageData(userId,token).subscribe(new ProgressSubscriber<NewHomePageDataListModel>(mContext,false) {
            @Override
            public void onNext(NewHomePageDataListModel model) {
                if (mIQueryHomePageListView!=null){
                    mIQueryHomePageListView.onGetHomeDataSuccess(model);
                }
            }
            @Override
            public void onFinish() {
                // super.onFinish runs first, so the base finishing work is done before the view's
                // onFinish reacts.
                super.onFinish();
                mIQueryHomePageListView.onFinish();
            }
        });
    }
}
