/*
 * Requests one page of a user's follow list and forwards the MyFollowsListModel to the view
 * registered through setGgoodsDetailEvaluateView, skipping the call when none is set.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.MyFollowsListModel;
import com.bradelin.edu.ui.callback.IFollowsTeachersView;

public class FollowsTeachersPresenter extends BasePresenter {


    /**
     * Target for results; set it before calling onGetFollowsData or the reply is lost.
     */
    private IFollowsTeachersView mIFollowsTeachersView;

    public FollowsTeachersPresenter(Context context) {
        super(context);
    }

        
    public void setGgoodsDetailEvaluateView(IFollowsTeachersView followsTeachersView) {
        mIFollowsTeachersView = followsTeachersView;
    }

    /**
     * Only userId and pageNum are sent, with no page size, and the subscriber gets true as its
     * second argument.
     */
    public void onGetFollowsData(String userId,String pageNum){
        mRequestClient.getUserFollowsListData(userId, pageNum)
                .subscribe(new ProgressSubscriber<MyFollowsListModel>(mContext,true) {
                    @Override
                    public void onNext(MyFollowsListModel response) {
                        if (mIFollowsTeachersView != null) {
                            mIFollowsTeachersView.onGetFollowsDataSuccess(response);
                        }
                    }
                });
    }
}
