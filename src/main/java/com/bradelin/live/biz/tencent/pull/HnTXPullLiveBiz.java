/*
 * Singleton for pull-stream logic using the holder idiom: the private constructor runs once, when
 * getInstance first touches HnTXPullLiveBizHolder.
 */
package com.bradelin.live.biz.tencent.pull;

/**
 * 拉流的业务处理
 */

public class HnTXPullLiveBiz {

    private String TAG = "HnTXPushLiveBiz";

    private HnTXPullLiveBiz() {

    }

    public static HnTXPullLiveBiz getInstance() {
        return HnTXPullLiveBiz.HnTXPullLiveBizHolder.instance;
    }

    public static class HnTXPullLiveBizHolder {
        private static HnTXPullLiveBiz instance = new HnTXPullLiveBiz();
    }

}
