/*
 * Loads the ranked list of people online in a live room for one resourceId and passes it to
 * ILiveOnlineView. Unlike most presenters in this package, it also overrides onError so the view
 * gets the failure message.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.LiveRoomRankListModel;
import com.bradelin.edu.ui.callback.ILiveOnlineView;

public class LiveOnlinePresenter extends BasePresenter {

    private ILiveOnlineView mILiveOnlineView;


    public LiveOnlinePresenter(Context context) {
        super(context);
    }

    public void setLiveOnlineView(ILiveOnlineView view) {
        mILiveOnlineView = view;
    }

    /**
     * 获取在线人员列表
     *
     * @param resourceId
     */
    public void getLiveOnlineDataList(String resourceId) {
        mRequestClient
                .getLivingRankList(resourceId)
                .subscribe(new ProgressSubscriber<LiveRoomRankListModel>(mContext, true) {
                    @Override
                    public void onNext(LiveRoomRankListModel liveRoomRankListModel) {
                        if (mILiveOnlineView != null)
                            mILiveOnlineView.onGetLiveOnlineDataSuccess(liveRoomRankListModel);
                    }

                    // Overriding onError lets the view react to a failed load, for example by
                    // clearing the list.
                    @Override
                    public void onError(Throwable e) {
                        // Runs ProgressSubscriber's own error handling first, then forwards
                        // e.getMessage(), which can be null for exceptions created without a
                        // message.
                        super.onError(e);
                        if (mILiveOnlineView != null)
                            mILiveOnlineView.onGetLiveOnlineDataFail(e.getMessage());
                    }
                });

    }


}
