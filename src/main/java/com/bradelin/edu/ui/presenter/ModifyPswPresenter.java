/*
 * Drives the password screens. It sends reset, SMS-code, code-check and change-password requests
 * through the inherited mRequestClient and reports each result to the single IModifyPswView held
 * in mIModifyPswView. Each request is subscribed with a ProgressSubscriber built from the
 * inherited mContext. Its onNext forwards the response to the view only if a view is set when the
 * response arrives. Only checkCode and changePwd override onError, so they are the only two that
 * tell the view about a failure; getModifyPsw and getSmsCode leave errors to ProgressSubscriber
 * alone.
 */
package com.bradelin.edu.ui.presenter;

import android.content.Context;

import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.base.BasePresenter;
import com.bradelin.edu.ui.bean.CheckCodeBean;
import com.bradelin.edu.ui.callback.IModifyPswView;

public class ModifyPswPresenter extends BasePresenter {
    /**
     * Set through setRegistView and null until then. Every callback below checks it at the moment
     * the response arrives, so a result that comes back while no view is registered is dropped.
     */
    private IModifyPswView mIModifyPswView;

    public ModifyPswPresenter(Context context) {
        super(context);
    }

    /**
     * 注册View
     *
     * @param mIModifyPswView
     */
    public void setRegistView(IModifyPswView mIModifyPswView) {
        this.mIModifyPswView = mIModifyPswView;
    }

    /**
     * 修改密码
     *
     * @param mobile
     * @param code
     * @param newPsw
     * @param confirmPsw
     */
    public void getModifyPsw(String mobile, String code, String newPsw, String confirmPsw) {
        mRequestClient.resetPsw(mobile, code, newPsw, confirmPsw).subscribe(new ProgressSubscriber<Object>(mContext, true) {
            @Override
            public void onNext(Object o) {
                if (mIModifyPswView!=null){
                mIModifyPswView.onModifyPswSuccess(o);
                }
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param mobile
     */
    public void getSmsCode(String mobile, String type) {
        mRequestClient.getSmsCode(mobile, type).subscribe(new ProgressSubscriber<Object>(mContext, true) {
            @Override
            public void onNext(Object o) {
                if (mIModifyPswView!=null){
                    mIModifyPswView.onGetSmsCodetSuccess(o);
                }
            }
        });
    }



    /**
     * 校验验证码
     *
     * @param mobile 手机号
     * @param code   验证码
     */
    public void checkCode(String mobile, String code) {
        // Built with false as the second ProgressSubscriber argument, unlike the other three
        // requests in this class, which pass true.
        mRequestClient.checkCode(mobile, code).subscribe(new ProgressSubscriber<CheckCodeBean>(mContext, false) {
            @Override
            public void onNext(CheckCodeBean checkCodeBean) {
                if (null != mIModifyPswView) {
                    mIModifyPswView.checkCodeSuccess(checkCodeBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first so ProgressSubscriber's own error handling still
                // happens before the view is told. The text comes from Throwable.getMessage and
                // can be null.
                super.onError(e);
                if (null != mIModifyPswView) {
                    mIModifyPswView.checkCodeFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 修改密码
     */
    public void changePwd(String userId,String oldPwd,String newPwd){
        mRequestClient.changePwd(userId,oldPwd, newPwd).subscribe(new ProgressSubscriber<Object>(mContext, true) {
            @Override
            public void onNext(Object o) {
                if (null != mIModifyPswView) {
                    mIModifyPswView.changePwdSuccess(o);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != mIModifyPswView) {
                    mIModifyPswView.changePwdFail(e.getMessage());
                }
            }
        });
    }


}
