/*
 * Runs the uri through handleCallalinUri on its own thread. If the uri names a callback and a
 * WebView exists, it builds a javascript: URL that calls the callback with the result, and posts a
 * WebViewLoader for it through CoreContext.
 */
package cn.callalin.android.core.utils;

import android.net.Uri;

import cn.callalin.android.core.app.CoreContext;

import org.json.JSONObject;

/**
 * Runs a page's prompt("invoke", uri) call off the UI thread, then hands the result to the page's
 * JavaScript function named by the uri's "callback" parameter, if any.
 */
class InvokeThread extends Thread {
    final AdWebChromeClient client;
    final Uri uri;

    InvokeThread(AdWebChromeClient client, Uri uri) {
        this.client = client;
        this.uri = uri;
    }

    @Override
    public void run() {
        String value = client.adUtils.handleCallalinUri(uri);
        String callback = uri.getQueryParameter("callback");
        if (StringUtils.isNotEmpty(callback) && client.adUtils.webView != null) {
            // JSONObject.quote escapes quotes and backslashes, so the result reaches the callback
            // as one string argument. A null result becomes the empty string.
            String script = "javascript:" + callback + "(" + JSONObject.quote(value == null ? "" : value) + ")";
            CoreContext.post(new WebViewLoader(client.adUtils.webView, script));
        }
    }
}
