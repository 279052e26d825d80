/*
 * Fetches a teacher's detail data and sends follow and unfollow requests, forwarding each result
 * to the ITeacherInfoCenterView set via setTeacherInfoCenterView. The detail request lets the
 * caller choose the ProgressSubscriber flag, while the follow requests fix it to false.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;
import android.util.Log;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.TeacherDetailModel;
import com.bradelin.edu.ui.callback.ITeacherInfoCenterView;

public class TeacherInfoCenterPresenter extends BasePresenter {
    private ITeacherInfoCenterView mITeacherInfoCenterView;

    public TeacherInfoCenterPresenter(Context context) {
        super(context);
    }

    public void setTeacherInfoCenterView(ITeacherInfoCenterView mITeacherInfoCenterView) {
        this.mITeacherInfoCenterView = mITeacherInfoCenterView;
    }

    /*获取老师详情数据*/
    public void  onGetTeacherDetailDataData(String teacherId,String userId,String flag,String pageSize,boolean isLoad){
        // The log labels the flag argument as "page", and flag is sent as the third request
        // parameter next to pageSize.
        Log.e("test","page="+flag+",pageSzie = "+pageSize);
        // isLoad is forwarded as the ProgressSubscriber flag, so each caller decides per request
        // instead of a fixed constant being used.
        mRequestClient.getTeacherDetail(teacherId,userId,flag,pageSize).subscribe(new ProgressSubscriber<TeacherDetailModel>(mContext,isLoad) {
            @Override
            public void onNext(TeacherDetailModel model) {
                if (mITeacherInfoCenterView!=null){
                    mITeacherInfoCenterView.onGetTeacherDetailDataSuccess(model);
                }
            }

        });
    }
    /*关注老师*/
    public void  onFollowsTeacher(String teacherId){
        // Only teacherId is sent, with no user id; the raw Object reply goes to
        // onFollowsTeacherSuccess.
        mRequestClient.followTeacher(teacherId).subscribe(new ProgressSubscriber<Object>(mContext,false) {
            @Override
            public void onNext(Object data) {
                if (mITeacherInfoCenterView!=null){
                    mITeacherInfoCenterView.onFollowsTeacherSuccess(data);
                }
            }
        });
    }

    /*取消关注老师*/
    public void onCancleFollowsTeacherSuccess(String teacherId){
        // Despite its Success suffix, this method sends the unfollow request; the view's callback
        // of the same name receives the raw result.
        mRequestClient.cancleFollowTeacher(teacherId).subscribe(new ProgressSubscriber<Object>(mContext,false) {
            @Override
            public void onNext(Object data) {
                if (mITeacherInfoCenterView!=null){
                    mITeacherInfoCenterView.onCancleFollowsTeacherSuccess(data);
                }
            }
        });
    }
}
