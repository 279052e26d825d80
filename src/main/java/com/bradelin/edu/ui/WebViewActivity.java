/*
 * Opens a web page from the "url" extra inside an in-app WebView, with the "title" extra as the
 * header text. A plain WebViewClient keeps link navigation inside the view. Both the on-screen
 * return view and the hardware back key step back through the page history first, and close the
 * screen only when there is no history left.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.utils.StringUtils;

/**
 * 网页:extras url、title,在页面内打开链接,返回键先回退网页历史
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;

    private WebView mWebView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // A blank title leaves the layout's own header text in place.
        if (StringUtils.isNotEmpty(title, true)) {
            tvMainTitle.setText(title);
        }
        mWebView = (WebView) findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Lays the page out at the width its viewport declares, then zooms it out so the whole
        // width fits on screen.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // Without a WebViewClient, clicked links would be handed to another app instead of loading
        // in this view.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void getInitData() {
        String url = getIntent().getStringExtra("url");
        // With no url the view stays blank.
        if (StringUtils.isNotEmpty(url, true)) {
            mWebView.loadUrl(url);
        }
    }

    @OnClick({R.id.ll_return, R.id.tv_right_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_right_more:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity isn't closed while there is page
        // history; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
