/*
 * Shows one news item and lets the user share it. getInitData reads "newId" from the intent and
 * requests the detail. The result is loaded into the WebView as HTML, the title and date are set,
 * and the bean is kept for sharing. The share button builds a link from the id and an image URL
 * from the bean's img. Until a detail has loaded, tapping share does nothing.
 */
package com.bradelin.edu.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.NewsDetailsBean;
import com.bradelin.edu.widget.ShareNewsDialog;

public class NewsDetailsActivity extends BaseActivity {
    @BindView(R.id.ll_right_image)
    LinearLayout llRightImage;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_main_title)
    TextView tv_mainTitle;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.webView)
    WebView webView;
    private ShareNewsDialog mShareNewsDialog;
    private String news_id;
    private String shareUrl;
    private String shareTitle;
    private String shareImage;
    private String shareContent;
    /**
     * Null until a detail request succeeds; onViewClicked uses it as the gate for sharing.
     */
    private NewsDetailsBean newsDetailsBean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_news_details;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tv_mainTitle.setVisibility(View.GONE);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled, and a plain WebViewClient is set so links open inside this
        // WebView rather than being handed to another app.
        webSettings.setLoadWithOverviewMode(true);  //自适应屏幕
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // SINGLE_COLUMN makes the WebView lay content out to the view's width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @Override
    public void getInitData() {
        news_id = getIntent().getStringExtra("newId");
        // The share button is made visible here, but it does nothing until newsDetailsBean is set.
        llRightImage.setVisibility(View.VISIBLE);
        getNews(news_id, true);
    }

    private void getNews(String id, boolean isShow) {
        RequestClient.getInstance().getNewsDetail(id).subscribe(new ProgressSubscriber<NewsDetailsBean>(this, isShow) {
            @Override
            public void onNext(NewsDetailsBean newsDetailsBeans) {
                newsDetailsBean = newsDetailsBeans;
                // The prefixed style forces every img to 100% width so images fit the screen; the
                // server content is appended after it unchanged.
                String htmlStrings = "</Div><head><style>img{ width:100% !important;}</style></head>" + newsDetailsBeans.getContent();
                // With a null base URL, relative paths inside the content have no site to resolve
                // against.
                webView.loadDataWithBaseURL(null, htmlStrings, "text/html", "utf-8", null);
                tv_title.setText(newsDetailsBeans.getTitle());
                tv_date.setText(newsDetailsBeans.getCreate_time());
            }

            @Override
            public void onError(Throwable e) {
                // On failure newsDetailsBean stays null, so sharing stays disabled.
                super.onError(e);

            }
        });
    }

    @OnClick({R.id.ll_return, R.id.ll_right_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_right_image:
                // Returns before building any share data while the detail has not yet loaded.
                if (newsDetailsBean == null) return;
                // news_id is appended as-is: for id 42 the link ends in "?id=42". The image URL is
                // the fixed prefix joined with the bean's img value.
                shareUrl = "http://news.example/index.html?id=" + news_id;
                shareTitle = newsDetailsBean.getTitle();
                shareImage = "http://api.example/"+newsDetailsBean.getImg();
                shareContent = newsDetailsBean.getTitle();
                mShareNewsDialog = ShareNewsDialog.newInstance(news_id, shareUrl, shareTitle, shareContent, shareImage);
                mShareNewsDialog.show(getSupportFragmentManager(), "share");
                break;
            default:
                break;
        }
    }
}
