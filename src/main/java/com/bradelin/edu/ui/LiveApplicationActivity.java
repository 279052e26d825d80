/*
 * Live-stream application screen whose only behaviour is its two buttons: back finishes it, and
 * submit moves on to the upload form.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;

public class LiveApplicationActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageButton iv_back;

    @Override
    public int getContentViewId() {
        return R.layout.activity_live_application;
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {

    }


    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                // Opens UploadInformationActivity through JugeAndOpenActivity with type "9" in the
                // bundle, then finishes so back does not return to this screen.
                Bundle bundle=new Bundle();
                bundle.putString("type","9");
                JugeAndOpenActivity(UploadInformationActivity.class, bundle);
                finish();
                break;
        }
    }
}
