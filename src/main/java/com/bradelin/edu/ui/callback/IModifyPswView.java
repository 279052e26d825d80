/*
 * Callbacks for changing the password, requesting an SMS code and checking a code; failures arrive
 * as an untyped Object.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.CheckCodeBean;

public interface IModifyPswView {
    void changePwdSuccess(Object o);
    void changePwdFail(Object o);
    void onGetSmsCodetSuccess(Object o);
    void onModifyPswSuccess(Object o);
    void checkCodeSuccess(CheckCodeBean checkCodeBean);
    void checkCodeFail(Object checkCodeBean);
}
