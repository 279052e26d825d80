/*
 * Holds at most one subscription: timer and interval each cancel the previous one first, and
 * callbacks run on the Android main thread. An interval keeps firing until cancel is called.
 */
package com.bradelin.edu.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 定时器,回调在主线程
 */
public class RxTimer {

    private Subscription mSubscription;

    /** milliseconds 后执行一次 */
    public void timer(long milliseconds, final RxAction action) {
        cancel();
        // Fires once after the delay, with the value 0.
        mSubscription = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long number) {
                        action.action(number);
                    }
                });
    }

    /** 每隔 milliseconds 执行一次 */
    public void interval(long milliseconds, final RxAction action) {
        cancel();
        // The first call comes after one period, not at once. For example, 1000 ms gives 0 at
        // about 1 s and 1 at about 2 s.
        mSubscription = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long number) {
                        action.action(number);
                    }
                });
    }

    public void cancel() {
        // Calling it twice, or before anything was started, does nothing.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    public interface RxAction {
        void action(long number);
    }
}
