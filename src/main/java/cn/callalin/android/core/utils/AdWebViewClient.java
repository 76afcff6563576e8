package cn.callalin.android.core.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdWebViewClient extends WebViewClient {
    final AdUtils adUtils;

    AdWebViewClient(AdUtils utils) {
        adUtils = utils;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        adUtils.progress.setVisibility(View.GONE);
        adUtils.refreshBottomBtn(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        adUtils.progress.setVisibility(View.VISIBLE);
        adUtils.refreshBottomBtn(true);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        view.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean flag = true;
        Log.i("info", "should: " + url);
        if (url.startsWith("http")) {
            flag = super.shouldOverrideUrlLoading(view, url);
        } else if (url.startsWith("callalin")) {
            adUtils.handleCallalinUri(Uri.parse(url));
        }
        return flag;
    }
}
