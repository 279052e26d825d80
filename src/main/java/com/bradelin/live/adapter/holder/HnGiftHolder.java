/*
 * Holder for gift rows; reuses the base lookup of content text and avatar views.
 */
package com.bradelin.live.adapter.holder;

import android.view.View;

/**
 * 礼物
 */

public class HnGiftHolder extends HnBaseHolder {
    public HnGiftHolder(View itemView) {
        super(itemView);
    }
}
