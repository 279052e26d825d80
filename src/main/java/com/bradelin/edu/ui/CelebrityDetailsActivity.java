/*
 * Detail screen that sets its title text in getInitData and finishes when the return view is
 * clicked; onCreateNew does no setup.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;

public class CelebrityDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_main_title)
    TextView tv_main_title;


    @Override
    public int getContentViewId() {
        return R.layout.activity_celebrity_detail;
    }

    @Override
    public void onCreateNew(Bundle savedState) {

    }

    @Override
    public void getInitData() {
        tv_main_title.setText("名人详情");
    }

    @OnClick(R.id.ll_return)
    public void onViewClicked(final View view) {
        // Clicks from any other view routed here are ignored.
        if (view.getId() == R.id.ll_return) {
            finish();
        }
    }
}
