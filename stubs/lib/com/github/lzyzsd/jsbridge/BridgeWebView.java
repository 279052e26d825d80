// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeWebView): a WebView.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BridgeWebView extends WebView {

    /**
     * Unlike JsBridge, attaches no bridge client.
     */
    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
