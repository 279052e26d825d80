/*
 * Subject side of the pull-stream observer pattern: observers are attached or detached, and each
 * notify method pairs with one HnTXPullLiveObserver callback by name and arguments.
 */
package com.bradelin.live.biz.tencent.pull;

public interface HnTXPullLiveStateSubject {

    void attach(HnTXPullLiveObserver start);

    void detach(HnTXPullLiveObserver start);

    void notifyObserversToPullLiveIng();

    void notifyObserversToPullSuccess(int event, String msg, Object object);

    void notifyObserversToPullLiveFail(int event, String msg, Object e);

    void notifyObserversToNetWorkState(int event);

}
