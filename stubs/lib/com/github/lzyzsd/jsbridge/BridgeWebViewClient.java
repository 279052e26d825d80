// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeWebViewClient): the client a BridgeWebView
// loads its pages through; this stand-in's BridgeWebView has no bridge script to inject.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    public BridgeWebViewClient(BridgeWebView webView) {
    }
}
