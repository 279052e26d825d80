/*
 * Fetches one page of an anchor's live list and forwards it to the view set through
 * setAnchorLivesView. The page number, page size and user id are strings passed to mRequestClient
 * unchanged, and the ProgressSubscriber gets true as its second argument.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.AnchorLiveListModel;
import com.bradelin.edu.ui.callback.IAnchorLivesView;

public class AnchorLivesPresenter extends BasePresenter {


    private IAnchorLivesView mAnchorLivesView;

    public AnchorLivesPresenter(Context context) {
        super(context);
    }

        
    public void setAnchorLivesView(IAnchorLivesView anchorLivesView) {
        mAnchorLivesView = anchorLivesView;
    }

    public void getAnchorLivesData(String pageNum,String pageSize,String userId){
        mRequestClient.anchorGetLivesList(pageNum,pageSize,userId)
                .subscribe(new ProgressSubscriber<AnchorLiveListModel>(mContext,true) {
                    @Override
                    public void onNext(AnchorLiveListModel response) {
                        // A response that arrives while no view is set is discarded.
                        if (mAnchorLivesView != null) {
                            mAnchorLivesView.onGetAnchorLivesListDataSuccess(response);
                        }
                    }
                });
    }
}
