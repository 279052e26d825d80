/*
 * Shows the About screen. onCreateNew binds views with ButterKnife, sets the title, colours the
 * company name grey and the URL that follows it blue in one text, and loads the logo.
 * onViewClicked either closes the screen or opens WebViewActivity with the company URL and a title
 * derived from the name. Clicks read companyName and companyUrl, so they rely on onCreateNew
 * having run first.
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.FrescoImageView;

public class AboutUsActivity extends BaseActivity {


    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.fiv_app_logo)
    FrescoImageView fivAppLogo;
    @BindView(R.id.tv_show_net)
    TextView tvShowNet;
    String companyName;
    String companyUrl;

    @Override
    public int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        tvMainTitle.setText(R.string.about_us);
        companyName = getString(R.string.business_license_3);
        companyUrl = getString(R.string.business_license_4);
        // The converted text is only displayed; the unconverted companyUrl is what the web view
        // receives.
        String dbcUrl = StringUtils.ToDBC(companyUrl);

        SpannableStringBuilder style = new SpannableStringBuilder(companyName);

        //设置非网址文字颜色
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, companyName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//SPAN_EXCLUSIVE_INCLUSIVE 前不包括，后包括。

        //设置网址文字颜色
        style.append(dbcUrl);
        // The blue span covers only the appended URL, from the end of the name to the end of the
        // builder; with a 10-character name and a 20-character URL, grey covers 0–10 and blue
        // covers 10–30.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#0087db")), companyName.length(), style.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvShowNet.setText(style);

        fivAppLogo.setImageURI("res:///2131230814");
    }

    @Override
    public void getInitData() {

    }


    @OnClick({R.id.ll_return, R.id.ll_jump_to_net})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_jump_to_net:
                // The title drops the name's last character, so a 6-character name gives its first
                // 5; an empty name makes substring throw StringIndexOutOfBoundsException.
                startActivity(new Intent(this, WebViewActivity.class)
                                .putExtra("url", companyUrl)
                                .putExtra("title", companyName.substring(0, companyName.length() - 1))
                );
                break;
            default:
                break;
        }
    }

}
