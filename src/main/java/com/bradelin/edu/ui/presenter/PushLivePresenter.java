/*
 * Requests the live push data for one user and course and reports the outcome to the IPushLIveView
 * set through setPushLiveView. The ProgressSubscriber is built with true, and both the success and
 * error paths are overridden.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.LivePushModel;
import com.bradelin.edu.ui.callback.IPushLIveView;

public class PushLivePresenter extends BasePresenter {
    private IPushLIveView mIPushLIveView;

    public PushLivePresenter(Context context) {
        super(context);
    }

    public void setPushLiveView(IPushLIveView mIPushLIveView) {
        this.mIPushLIveView = mIPushLIveView;
    }

    public void getPushLiveDataList(String userId,String courseId){
        mRequestClient.getPushLiveUrl(userId,courseId).subscribe(new ProgressSubscriber<LivePushModel>(mContext,true) {
            @Override
            public void onNext(LivePushModel model) {
                if (mIPushLIveView!=null){
                    mIPushLIveView.onGetLivePushDataSuccess(model);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs before the view's fail callback. The message passed
                // on can be null if the Throwable has none.
                super.onError(e);
                mIPushLIveView.onGetLivePushDataFail(e.getMessage());
            }
        });
    }
}
