/*
 * Keeps a first-in, first-out queue of bullet-comment messages and hands each to an idle
 * registered channel; channels call looperDan again when they finish, so the queue drains as
 * channels free up.
 */
package com.bradelin.live.widget.danmu;

import com.bradelin.live.model.bean.HnReceiveSocketBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 弹幕调度：消息排队，哪条通道空闲就交给哪条通道播放
 */
public class DanmakuActionManager {

    private final List<DanmakuChannel> mChannels = new ArrayList<>();
    private final LinkedList<HnReceiveSocketBean> mDanmus = new LinkedList<>();

    public void addChannel(DanmakuChannel channel) {
        mChannels.add(channel);
    }

    public void addDanmu(HnReceiveSocketBean bean) {
        mDanmus.add(bean);
        looperDan();
    }

    /**
     * 把排队的弹幕分给空闲通道，通道播放完后也会调用
     */
    public void looperDan() {
        for (DanmakuChannel channel : mChannels) {
            // Returns once the queue is empty; channels are checked in the order they were added,
            // so earlier channels get messages first.
            if (mDanmus.isEmpty()) return;
            if (!channel.isRunning()) channel.play(mDanmus.poll());
        }
    }
}
