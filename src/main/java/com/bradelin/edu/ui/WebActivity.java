/*
 * Shows a URL in an embedded bridge web view under a title bar and a loading overlay. luncher
 * packs title, url and type into the intent, and onCreateNew reads them back. onCreateNew then
 * prepares the overlay and the WebView, writes an access_token cookie for the url when a token is
 * stored, and loads the page. The overlay moves from status 4 to status 0 once progress reaches
 * 100, and a reload request from the overlay loads the same url again. The back key and the return
 * button both step back through the WebView history before finishing, and the activity lifecycle
 * is passed on to the WebView.
 */
package com.bradelin.edu.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.PrefUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.views.HnLoadingLayout;
import com.bradelin.edu.views.HnWebViewWithProgress;

public class WebActivity extends BaseActivity implements
        HnLoadingLayout.OnReloadListener {

    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.ll_right_image)
    LinearLayout llRightImage;
    @BindView(R.id.detail_webview)
    HnWebViewWithProgress mDetailWebview;
    @BindView(R.id.activity_hn_web_page)
    HnLoadingLayout mHnLoadingLayout;
    /**
     * Taken from mDetailWebview in initWebView and null until then, which is why the lifecycle
     * methods check it before use.
     */
    private BridgeWebView webView;
    private String url;
    private String title;
    private String type;

    public static final String Bannar = "Bannar";
    public static final String Comm = "Comm";
    /**
     * @param activity
     * @param title    标题
     * @param url      网址
     * @param type     类型
     */
    public static void luncher(Activity activity, String title, String url, String type) {
        // These extra keys must match the ones read back in onCreateNew.
        activity.startActivity(new Intent(activity, WebActivity.class)
                .putExtra("title", title)
                .putExtra("url", url)
                .putExtra("type", type));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_hn_web_page;
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra("type");
        // The title replaces the layout's text only when StringUtils reports it non-empty;
        // otherwise the layout's own text stays.
        if (StringUtils.isNotEmpty(title, true)) {
            tvMainTitle.setText(title);
        }
        initView();
        initWebView();
        // Runs before the loadUrl below, so the access_token cookie is already stored when that
        // request goes out.
        syncCookie();
        PrefUtils.getString("TOKEN", "");
        webView.loadUrl(url);
        LogUtils.e("bannar："+url);
    }

    /**
     * 同步cookie
     */
    public void syncCookie() {
        String token = PrefUtils.getString("TOKEN", "");
        if (!TextUtils.isEmpty(token)) {
            // createInstance must come before CookieSyncManager.getInstance() at the sync call,
            // which throws if no instance was ever created.
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Session cookies from earlier pages are dropped before the token is written; for
            // example, token "abc" gives the cookie "access_token=abc" on the intent's url.
            cookieManager.removeSessionCookie();
            cookieManager.setCookie(getIntent().getStringExtra("url"), "access_token=" + token); //指定要修改的 cookies(URL+值)
            CookieSyncManager.getInstance().sync();//同步 cookies
        }
    }

    private void initView() {
        mHnLoadingLayout.setStatus(4);
        mHnLoadingLayout.setOnReloadListener(this);
    }

    private void initWebView() {
        //通信对象
        webView = mDetailWebview.getWebView();
        WebSettings webSetting = webView.getSettings();
        //自适应屏幕
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        //支持js
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setLoadsImagesAutomatically(true);
        // setMixedContentMode exists only from API 21, hence the version guard.
        if(Build.VERSION.SDK_INT >= 21){
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //加载完成后切换为成功状态
                if(newProgress==100){
                    // Progress values below 100 leave the overlay in the state set by initView.
                    mHnLoadingLayout.setStatus(0);
                }
            }
        });

        //网址
        webView.loadUrl(url);
    }


    //重新加载
    @Override
    public void onReload(View v) {
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // Guards against a teardown before initWebView has assigned the field; stopLoading runs
        // before destroy so no load is still in flight.
        if (null != webView) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != webView) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != webView) {
            webView.onResume();
        }
    }

    // 设置返回键动作
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击返回按钮动作
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果有上一个页面
            if (webView.canGoBack()) {
                // 返回上一页面
                webView.goBack();
                // Returning true consumes the back press in both branches, so the default Activity
                // back handling never runs.
                return true;
            } else {
                finish();
                return true;
            }
        }
        // Any key other than back returns false here, reporting it as not handled by this method.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and wires onViewClicked; the lookups run against the
        // window, so the content view must already be inflated at this point.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_return, R.id.tv_right_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                // Follows the same history rule as the back key: go back a page if there is one,
                // otherwise close.
                if(webView.canGoBack()){
                    // 返回上一页面
                    webView.goBack();
                }else{
                    finish();
                }
                break;
            case R.id.tv_right_more:
                // tv_right_more is routed here but has no action.
                break;
        }
    }
}
