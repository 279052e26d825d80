// Stand-in for the iMusic player library (com.music.player.lib.util.MusicClickControler): allows at most
// `count` triggers within any `intervalMs` window.
package com.music.player.lib.util;

import android.os.SystemClock;

import java.util.ArrayDeque;

public class MusicClickControler {

    private final ArrayDeque<Long> mTimes = new ArrayDeque<>();
    private int mCount = 1;
    private long mInterval;

    public void init(int count, long intervalMs) {
        mCount = count;
        mInterval = intervalMs;
        mTimes.clear();
    }

    public boolean canTrigger() {
        long now = SystemClock.elapsedRealtime();
        while (!mTimes.isEmpty() && now - mTimes.peekFirst() >= mInterval) mTimes.pollFirst();
        if (mTimes.size() >= mCount) return false;
        mTimes.addLast(now);
        return true;
    }
}
