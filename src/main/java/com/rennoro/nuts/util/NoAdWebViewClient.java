/*
 * Filters resource loads in a WebView. A request whose lowercased URL contains the configured home
 * URL loads normally. Any other request that ADFilterTool.hasAd flags gets a response with no MIME
 * type, encoding or data instead of being fetched.
 */
package com.rennoro.nuts.util;

import android.content.Context;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class NoAdWebViewClient extends WebViewClient {
    private Context context;
    private WebView webView;
    private String homeurl;
    private boolean isClose;

    public NoAdWebViewClient(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public NoAdWebViewClient(Context context, String url) {
        this.context = context;
        this.homeurl = url;
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        url = url.toLowerCase();

        // With the WebView constructor homeurl stays null, so every request goes through the ad
        // check.
        if (homeurl != null && url.contains(homeurl)) {
            return super.shouldInterceptRequest(view, url);
        } else {
            return ADFilterTool.hasAd(context, url) ? (new WebResourceResponse(null, null, null)) : super.shouldInterceptRequest(view, url);
        }
    }
}
