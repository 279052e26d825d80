/*
 * Holder for message rows; reuses the base lookup of content text and avatar views.
 */
package com.bradelin.live.adapter.holder;

import android.view.View;

/**
 * 留言
 */

public class HnMessageHolder extends HnBaseHolder {
    public HnMessageHolder(View itemView) {
        super(itemView);
    }
}
