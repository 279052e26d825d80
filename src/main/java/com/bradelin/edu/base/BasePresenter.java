/*
 * Base for presenters; each one gets the caller's Context and the shared RequestClient instance.
 */
package com.bradelin.edu.base;

import android.content.Context;

import com.bradelin.edu.api.RequestClient;

public class BasePresenter {

    protected Context mContext;
    protected RequestClient mRequestClient;

    public BasePresenter(Context context) {
        mContext = context;
        mRequestClient = RequestClient.getInstance();
    }
}
