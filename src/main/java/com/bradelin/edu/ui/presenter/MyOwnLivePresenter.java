/*
 * Loads one page of the user's own live list with getMyLive, keyed by userId and page, and hands
 * the MyOwnLiveModel to the IMyOwnLiveView set by setMyOwnLiveView. The result is dropped if no
 * view is set when it arrives, and failures are left to ProgressSubscriber alone.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.MyOwnLiveModel;
import com.bradelin.edu.ui.callback.IMyOwnLiveView;

public class MyOwnLivePresenter extends BasePresenter {
    private IMyOwnLiveView mIMyOwnLiveView;

    public MyOwnLivePresenter(Context context) {
        super(context);
    }

    public void setMyOwnLiveView(IMyOwnLiveView view) {
        this.mIMyOwnLiveView = view;
    }

    public void getMyOwnLiveDataList(String userId, String page) {
        mRequestClient.getMyLive(userId, page).subscribe(new ProgressSubscriber<MyOwnLiveModel>(mContext, true) {
            @Override
            public void onNext(MyOwnLiveModel myOwnLiveModel) {
                if (mIMyOwnLiveView != null) {
                    mIMyOwnLiveView.onGetMyOwnLiveDataSuccess(myOwnLiveModel);
                }
            }
        });
    }

}
