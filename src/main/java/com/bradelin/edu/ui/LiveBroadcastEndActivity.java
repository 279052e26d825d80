/*
 * Shows the activity_live_broadcast_end layout and nothing else: no views are bound and both setup
 * hooks are empty.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;

public class LiveBroadcastEndActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_live_broadcast_end;
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {

    }
}
