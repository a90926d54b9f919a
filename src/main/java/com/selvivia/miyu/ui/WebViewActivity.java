/*
 * Web page screen that reads "title" and "url" from the intent extras. It loads the page with
 * JavaScript on and shows the loading progress until it completes. backClick steps back through
 * the page history before it leaves the screen.
 */
package com.selvivia.miyu.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity;

/**
 * Shows the page of the bundle's "url" under its "title", with the loading progress.
 */
public class WebViewActivity extends BaseActivity {
    ProgressBar progressBar;
    TextView titleTv;
    WebView webView;

    @Override
    protected int createLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The extras must be present, since both "title" and "url" are read from them.
        Bundle bundle = getIntent().getExtras();
        titleTv.setText(bundle.getString("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and reappears when a new load reports less.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(bundle.getString("url"));
    }

    public void backClick() {
        // Back first goes back through the web history, and only closes the screen when no page
        // remains behind.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    public void refreshClick() {
        webView.reload();
    }
}
