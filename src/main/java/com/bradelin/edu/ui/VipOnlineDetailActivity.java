/*
 * Shows a static VIP detail page that hides its right-side image and main title and closes on a
 * tap on ll_return.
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

public class VipOnlineDetailActivity extends BaseActivity {

    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.ll_right_image)
    LinearLayout llRightImage;

    @Override
    public void getInitData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_vip_online_detail;
    }


    /**
     * Hides the base activity's title bar and then hides two views from this layout, relying on
     * the binding having already filled these fields.
     */
    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);

        llRightImage.setVisibility(View.GONE);
        tvMainTitle.setVisibility(View.GONE);
    }


    @OnClick({R.id.ll_return, R.id.tv_right_more})
    public void onViewClicked(View view) {
        // Only ll_return has a case; a tap on tv_right_more leaves the switch without any action.
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
        }
    }
}
