/*
 * Holder for welcome rows; reuses the base lookup of content text and avatar views.
 */
package com.bradelin.live.adapter.holder;

import android.view.View;

/**
 * 欢迎
 */

public class HnWelcomeHolder extends HnBaseHolder {

    public HnWelcomeHolder(View itemView) {
        super(itemView);
    }
}
