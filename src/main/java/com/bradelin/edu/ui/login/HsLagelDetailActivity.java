/*
 * Shows one of four bundled legal texts chosen by the "type" intent extra: "0" to "3" each pick a
 * raw resource and a matching title, and the text is read into a string with TxtUtils and set on
 * tvHsLage. The base title bar is hidden, and the layout's return row closes the screen.
 */
package com.bradelin.edu.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.utils.TxtUtils;

import java.io.InputStream;

public class HsLagelDetailActivity extends BaseActivity {

    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_hs_lage)
    TextView tvHsLage;
    @BindView(R.id.activity_haoji_lagel)
    LinearLayout activityHaojiLagel;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // The layout's own tvMainTitle and ll_return take the place of the base title bar.
        setShowTitleBar(false);
        String type = getIntent().getStringExtra("type");
        //软件注册协议;隐私政策;用户条款;充值协议
        InputStream inputStream = null;
        // type must be non-null, since a switch on a null String throws NullPointerException; a
        // value outside "0" to "3" matches no case, leaving inputStream null and the title unset.
        switch (type){
            case "0":
                inputStream = getResources().openRawResource(R.raw.software_lagel);
                tvMainTitle.setText(R.string.bradelin_soft_registration_agreement);
                break;
            case "1":
                inputStream = getResources().openRawResource(R.raw.privacy_policy);
                tvMainTitle.setText(R.string.uton_soft_privacy_policy);
                break;
            case "2":
                inputStream = getResources().openRawResource(R.raw.live_protocol);
                tvMainTitle.setText(R.string.bradelin_soft_user_terms);
                break;
            case "3":
                inputStream = getResources().openRawResource(R.raw.charge_protocol);
                tvMainTitle.setText(R.string.bradelin_soft_charge_agreement);
                break;
        }
        //读取文件
        String str = TxtUtils.getString(inputStream);
        tvHsLage.setText(str);
    }

    @Override
    public void getInitData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_hs_lagel_detail;
    }

    /**
     * The return row just closes the screen.
     */
    @OnClick(R.id.ll_return)
    public void onViewClicked() {
        finish();
    }
}
