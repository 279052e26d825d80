/*
 * Alternative admissions screen, opened from SchoolDetailsActivity for any school id other than
 * "9". It sets the title from a string resource, loads nothing in getInitData, and finishes when
 * the return bar is tapped.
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

public class SchoolEnrollmentEcoActivity extends BaseActivity {
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.admissions_information);
    }

    /**
     * tv_right_more is routed here but has no case, so its click has no effect.
     */
    @OnClick({R.id.ll_return, R.id.tv_right_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_school_enrollment_eco;
    }

    @Override
    public void getInitData() {

    }
}
