/*
 * Holds the message text view of a notification row and the socket bean bound to it; unlike the
 * other holders it does not extend HnBaseHolder and has no avatar view.
 */
package com.bradelin.live.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.bradelin.edu.R;
import com.bradelin.live.model.bean.HnReceiveSocketBean;

/**
 * 通知
 */

public class HnNotifyHolder {
    public TextView mMsg;
    private HnReceiveSocketBean mData;

    public HnNotifyHolder(View itemView) {
        mMsg = (TextView) itemView.findViewById(R.id.userMsg);
    }

    public void setData(HnReceiveSocketBean data) {
        this.mData = data;
    }

    public HnReceiveSocketBean getData() {
        return this.mData;
    }
}
