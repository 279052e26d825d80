/*
 * Shows one of two fixed resource images in a FrescoImageView under the title set in onCreateNew.
 * The image is picked by the "type" string in the launching intent's extras. Clicking the return
 * layout closes the screen, and clicking the image does nothing.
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
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.FrescoImageView;

/**
 * 查看学校资质
 */
public class SchoolCertifiActivity extends BaseActivity {

    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.ll_right_image)
    LinearLayout llRightImage;
    @BindView(R.id.fiv_img)
    FrescoImageView fivImg;
    /**
     * Defaults to empty, so a missing extra falls through to the second image.
     */
    String type = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_school_certifi;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText("图片详情");

    }

    @Override
    public void getInitData() {
        Bundle bundle = getIntent().getExtras();
        // Both checks keep type at its default when the intent has no extras or no "type" key.
        if (bundle != null && bundle.getString("type")!=null) {
            type = bundle.getString("type");
        }
        String uri;
        // A type of "1" selects the first resource URI; any other value, including the empty
        // default, selects the second.
        if (StringUtils.equals("1", type)) {
            uri = "res:///2131231632";
        } else {
            uri = "res:///2131231631";
        }
        fivImg.setImageURI(uri);
    }



    @OnClick({R.id.ll_return, R.id.fiv_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.fiv_img:
                break;
            default:
                break;
        }
    }
}
