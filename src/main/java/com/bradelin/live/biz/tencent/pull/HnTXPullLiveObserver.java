/*
 * Callbacks for pull-stream start, success or failure with event, message and payload, and network
 * state.
 */
package com.bradelin.live.biz.tencent.pull;

public interface HnTXPullLiveObserver {

    void onStartPullLiveIng();

    void onPullSuccess(int event, String msg, Object object);

    void onPulliveFail(int event, String msg, Object e);

    void onNetWorkState(int event);
}
