package cn.callalin.android.core.utils;

import android.webkit.WebView;

final class WebViewLoader implements Runnable {
    final WebView webView;
    final String url;

    WebViewLoader(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        webView.loadUrl(url);
    }
}
