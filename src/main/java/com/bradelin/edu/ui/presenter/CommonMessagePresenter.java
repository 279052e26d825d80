/*
 * Loads a user's system messages page by page and changes a message's state, forwarding each
 * result to the ICommonMessageView set through setCommonMessageView. Both requests use a
 * ProgressSubscriber given true and override only onNext, which does nothing while no view is set.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.BaseResponseModel;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.MessageListModel;
import com.bradelin.edu.ui.callback.ICommonMessageView;

public class CommonMessagePresenter extends BasePresenter {


    private ICommonMessageView mICommonMessageView;

    public CommonMessagePresenter(Context context) {
        super(context);
    }

        
    public void setCommonMessageView(ICommonMessageView commonMessageView) {
        mICommonMessageView = commonMessageView;
    }

    /**
     * pageNum, pageSize and userId are passed to getSystemMessage as strings, with no checks here.
     */
    public void getSystemMessageData(String pageNum,String pageSize,String userId){
        mRequestClient.getSystemMessage(pageNum, pageSize,userId)
                .subscribe(new ProgressSubscriber<MessageListModel>(mContext,true) {
                    @Override
                    public void onNext(MessageListModel response) {
                        if (mICommonMessageView != null) {
                            mICommonMessageView.onGetMessageDataSuccess(response);
                        }
                    }
                });
    }

    /**
     * Calls changeMessageType with the message id and the toChange value, and reports the
     * BaseResponseModel reply through onReadMessageSuccess.
     */
    public void readMessage(String messageId,String toChange){
        mRequestClient.changeMessageType(messageId,toChange)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext,true) {
                    @Override
                    public void onNext(BaseResponseModel response) {
                        if (mICommonMessageView != null) {
                            mICommonMessageView.onReadMessageSuccess(response);
                        }
                    }
                });
    }
}
