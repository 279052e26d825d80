/*
 * Requests the live pull data for one user and course and reports the outcome to the IPullLIveView
 * set through setPullLiveView. The ProgressSubscriber is built with true, and both the success and
 * error paths are overridden.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.LivePullModel;
import com.bradelin.edu.ui.callback.IPullLIveView;

public class PullLivePresenter extends BasePresenter {
    private IPullLIveView mIPullLIveView;

    public PullLivePresenter(Context context) {
        super(context);
    }

    public void setPullLiveView(IPullLIveView mIPullLIveView) {
        this.mIPullLIveView = mIPullLIveView;
    }

    public void getPullLiveDataList(String userId,String courseId){
        mRequestClient.getPullLiveUrl(userId,courseId).subscribe(new ProgressSubscriber<LivePullModel>(mContext,true) {
            @Override
            public void onNext(LivePullModel model) {
                if (mIPullLIveView!=null){
                    mIPullLIveView.onGetLivePullDataSuccess(model);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first. Then the view gets the exception message,
                // which can be null when the Throwable carries none.
                super.onError(e);
                mIPullLIveView.onGetLivePullDataFail(e.getMessage());
            }
        });
    }

}
