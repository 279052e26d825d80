/*
 * Loads one page of the user's audio list through the inherited mRequestClient and hands the
 * MyAudioListModel to the IMyAudioListView set by setGetMyAudioListDataView. userId and page pass
 * through unchanged as strings. onError is not overridden, so failures are left to
 * ProgressSubscriber and the view hears nothing.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.MyAudioListModel;
import com.bradelin.edu.ui.callback.IMyAudioListView;

/**
 * 我的音频列表
 */

public class MyAudioListPresenter extends BasePresenter {
    private IMyAudioListView mIMyAudioListView;

    public MyAudioListPresenter(Context context) {
        super(context);
    }

    public void setGetMyAudioListDataView(IMyAudioListView mIMyAudioListView) {
        this.mIMyAudioListView = mIMyAudioListView;
    }

    public void GetMyAudioListData(String userId, String page) {
        mRequestClient.getgetMyAuido(userId, page).subscribe(new ProgressSubscriber<MyAudioListModel>(mContext, true) {
            @Override
            public void onNext(MyAudioListModel myAudioListModel) {
                if (mIMyAudioListView != null) {
                    mIMyAudioListView.onGetMyAudioListDataSuccess(myAudioListModel);
                }
            }
        });
    }

}
