/*
 * Loads one page of the user's video courses or live courses through the inherited mRequestClient
 * and passes each model to the IMyCourseView set by setMyCourseListView. The two requests are
 * independent and report to separate view callbacks, so their results never mix. onError is not
 * overridden, so the view hears only of success.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.MyLiveListModel;
import com.bradelin.edu.ui.bean.MyVideoListModel;
import com.bradelin.edu.ui.callback.IMyCourseView;

public class MyCoursePresenter extends BasePresenter {
    private IMyCourseView mIMyCourseView;

    public MyCoursePresenter(Context context) {
        super(context);
    }

    public void setMyCourseListView(IMyCourseView view) {
        this.mIMyCourseView = view;
    }

    public void MyVideoCourseDataList(String userId, String page) {
        mRequestClient.getUserVideosListData(userId, page).subscribe(new ProgressSubscriber<MyVideoListModel>(mContext, true) {
            @Override
            public void onNext(MyVideoListModel myVideoListModel) {
                if (mIMyCourseView != null) {
                    mIMyCourseView.onGetMyVideoCourseDataSuccess(myVideoListModel);
                }
            }
        });
    }

    public void MyLiveCourseDataList(String userId, String page) {
        mRequestClient.getUserLive(userId, page).subscribe(new ProgressSubscriber<MyLiveListModel>(mContext, true) {
            @Override
            public void onNext(MyLiveListModel myLiveListModel) {
                if (mIMyCourseView != null) {
                    mIMyCourseView.onGetMyLiveCourseDataSuccess(myLiveListModel);
                }
            }
        });
    }



}
