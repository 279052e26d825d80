/*
 * Callbacks for registration, identify code and SMS code requests; only the identify code request
 * has a failure callback.
 */
package com.bradelin.edu.ui.callback;

import com.bradelin.edu.ui.bean.IdentifyCodeModel;
import com.bradelin.edu.ui.bean.RegistModel;

public interface IRegistView {
    void onRegistSuccess(RegistModel entity);
    void onGetIdentifyCodeSuccess(IdentifyCodeModel entity);
    void onGetSmsCodetSuccess(Object o);
    void onGetIdentifyCodeFail(String entity);
}
