/*
 * Carries one beauty change as a final pair of the changed setting's key and the parameters object
 * it belongs to.
 */
package com.bradelin.live.widget.beauty.utils;

import com.bradelin.live.widget.beauty.BeautyDialogFragment;

/**
 * 美颜参数变化事件（EventBus），key 为 BeautyDialogFragment.BEAUTYPARAM_*
 */
public class HnLiveBeautyEvent {

    public final int key;
    public final BeautyDialogFragment.BeautyParams params;

    public HnLiveBeautyEvent(int key, BeautyDialogFragment.BeautyParams params) {
        this.key = key;
        this.params = params;
    }
}
