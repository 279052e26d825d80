/*
 * FrameLayout that stacks a full-size BridgeWebView and a 3dp horizontal progress bar. The bar is
 * added second, so it draws over the page's top edge. The custom client drives the bar from page
 * start and finish events, and callers reach the web view through getWebView.
 */
package com.bradelin.edu.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * A BridgeWebView with a thin progress bar on top, shown while a page loads. Pages open inside the
 * web view.
 */
public class HnWebViewWithProgress extends FrameLayout {
    private BridgeWebView mWebView;
    private ProgressBar mProgressBar;

    public HnWebViewWithProgress(Context context) {
        this(context, null);
    }

    public HnWebViewWithProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new BridgeWebView(context);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        mProgressBar.setVisibility(View.GONE);
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (3 * getResources().getDisplayMetrics().density)));
        // Extends the bridge's own client and calls super in each override, so the bridge client's
        // page handling still runs. Replacing this client with setWebViewClient elsewhere would
        // stop the bar updates.
        mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar jumps to 10% at start and to 100% at finish; nothing sets values in
                // between.
                mProgressBar.setProgress(10);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setProgress(100);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    public BridgeWebView getWebView() {
        return mWebView;
    }
}
