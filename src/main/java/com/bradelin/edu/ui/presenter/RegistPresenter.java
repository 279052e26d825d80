/*
 * Handles registration, the SMS code request and the identify-code request, sending each result to
 * the IRegistView set via setRegistView. Registration and the SMS request build their
 * ProgressSubscriber with true, and the identify-code request uses false. Only the identify-code
 * request overrides onError, reporting the message to the view.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;
import android.util.Log;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.IdentifyCodeModel;
import com.bradelin.edu.ui.bean.RegistModel;
import com.bradelin.edu.ui.callback.IRegistView;

public class RegistPresenter extends BasePresenter {
    private IRegistView mIRegistView ;

    public RegistPresenter(Context context) {
        super(context);
    }

    public void setRegistView(IRegistView mIRegistView) {
        this.mIRegistView = mIRegistView;
    }

    /**
     * Phone, password, verify code and invite code are passed through as given; none is checked
     * here.
     */
    public void getRegist(String phoneNumber,String pwd,String verify,String inviteCode){
        mRequestClient.regist(phoneNumber,pwd,verify,inviteCode).subscribe(new ProgressSubscriber<RegistModel>(mContext,true) {
            @Override
            public void onNext(RegistModel model) {
                if (mIRegistView!=null){
                    mIRegistView.onRegistSuccess(model);
                }
            }
        });
    }

    /*获取验证码*/
    public void getSmsCode(String phone,String type){
        // The phone number is written to the log before the request goes out.
        Log.i("获取验证码---手机号",phone);
        mRequestClient.getSmsCode(phone, type).subscribe(new ProgressSubscriber<Object>(mContext,true) {
            @Override
            public void onNext(Object data) {
                if (mIRegistView!=null){
                    mIRegistView.onGetSmsCodetSuccess(data);
                    // Runs only when a view is set, after the view callback, and calls toString on
                    // the raw response object.
                    Log.i("获取验证码",data.toString());
                }
            }

        });
    }

    /*获取验证码接口*/
    public void getIdentifyCode() {
        mRequestClient.getIdentifyCode().subscribe(new ProgressSubscriber<IdentifyCodeModel>(mContext,false) {
            @Override
            public void onNext(IdentifyCodeModel model) {
                if (mIRegistView!=null){
                    mIRegistView.onGetIdentifyCodeSuccess(model);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first, then the view receives the exception message,
                // which may be null.
                super.onError(e);
                mIRegistView.onGetIdentifyCodeFail(e.getMessage());
            }
        });
    }

}
