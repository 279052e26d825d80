/*
 * Admissions-information screen: it binds its views, sets the title from a string resource and
 * handles only the return bar, which finishes the activity. getInitData loads nothing, and no view
 * other than the title is changed in code.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;

public class SchoolEnrollmentActivity extends BaseActivity {
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_school_desc)
    TextView tvSchoolDesc;
    @BindView(R.id.tv_school_bntu)
    TextView tvSchoolBntu;
    @BindView(R.id.tv_school_profession)
    TextView tvSchoolProfession;
    /**
     * Never assigned or read in this class.
     */
    private String school_id;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.admissions_information);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate, so the fields are null until this line runs.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_school_enrollment;
    }

    @Override
    public void getInitData() {

    }

    /**
     * tv_right_more is routed here but matches no case, so tapping it does nothing.
     */
    @OnClick({R.id.ll_return, R.id.tv_right_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
        }
    }
}
