/*
 * Unwraps a server envelope as an RxJava map step. A code of exactly "200" passes data through;
 * any other code throws ApiException with that code and msg, which reaches the subscriber's
 * onError.
 */
package com.bradelin.edu.api;

import android.util.Log;

import com.bradelin.edu.AppData;
import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseApplication;
import com.bradelin.edu.utils.StringUtils;

import rx.functions.Func1;

public class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {

    @Override
    public T call(HttpResult<T> tHttpResult) {
        // With the literal on the left, a null code cannot throw NullPointerException and counts
        // as a failure. A failing msg equal to the account_unlogin string also clears cached data
        // before the throw.
        if (!"200".equals(tHttpResult.code)) {
            Log.w("HttpResultFunc", "tHttpResult.msg:" + tHttpResult.msg + "tHttpResult.token:" + tHttpResult.token);
            if (StringUtils.equals(BaseApplication.getContext().getString(R.string.account_unlogin),tHttpResult.msg)){
                AppData.getInstance().ClearAllCachData();
            }
            throw new ApiException(tHttpResult.code, tHttpResult.msg);
        }
        return tHttpResult.data;
    }
}
