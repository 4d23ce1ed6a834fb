/*
 * Loads the page named by the url extra into a WebView with JavaScript on and keeps the head bar's
 * title in step. A given title extra stays fixed; without one, each page title the WebChromeClient
 * reports replaces it. Back steps through the WebView's own history before leaving the screen.
 */
package com.zennerel.app;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennerel.app.common.BaseActivity;
import com.zennerel.app.widgets.HeadBar;

/**
 * Shows the page of the "url" extra. The title is the "title" extra, or else the page's own title.
 */
public class WebActivity extends BaseActivity {

    private HeadBar mHeadbar;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String title = getIntent().getStringExtra("title");
        mHeadbar = initBackHeadBar(title);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // title is the final value read from the intent, so null here means no title extra
                // was passed.
                if (title == null) {
                    mHeadbar.initTitle(pageTitle);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.act_web);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
