/*
 * Loads the URL from the "url" extra into a WebView with JavaScript on, and keeps navigation in
 * it, so Back steps through the page history before it leaves the activity.
 */
package com.rennoro.nuts.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rennoro.nuts.R;

/**
 * Shows the page of the "url" extra in a WebView; links open inside it.
 */
public class BrowserActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = (WebView) findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes clicked links load in this WebView instead of being handed
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without the extra, the WebView stays blank.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous page first and closes the activity only from the first
        // page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
