/*
 * Shows the kick-out screen from activity_live_kick_out and does no setup on create or on data
 * load, so its only behaviour is the shared click handler.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;

public class LiveKickOutActivity extends BaseActivity {

    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_return)
    TextView tvReturn;

    @Override
    public int getContentViewId() {
        return R.layout.activity_live_kick_out;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
    }

    @Override
    public void getInitData() {

    }

    /**
     * Both bound views call this method. A tap on ll_tip is accepted but does nothing, while
     * tv_return closes the screen with finish().
     */
    @OnClick({R.id.ll_tip, R.id.tv_return})
    public void onViewClicked(View v) {
        switch (v.getId()){
            case R.id.ll_tip:
                break;
            case R.id.tv_return:
                finish();
                break;
        }
    }
}
