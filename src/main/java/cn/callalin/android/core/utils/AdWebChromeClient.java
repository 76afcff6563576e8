package cn.callalin.android.core.utils;

import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

class AdWebChromeClient extends WebChromeClient {
    final AdUtils adUtils;

    AdWebChromeClient(AdUtils utils) {
        adUtils = utils;
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier,
                                        long currentQuota, long estimatedSize, long totalUsedQuota,
                                        WebStorage.QuotaUpdater quotaUpdater) {
        quotaUpdater.updateQuota(estimatedSize * 2);
    }

    @Override
    public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota,
                                         WebStorage.QuotaUpdater quotaUpdater) {
        quotaUpdater.updateQuota(spaceNeeded * 2);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, JsPromptResult result) {
        Uri uri = Uri.parse(defaultValue);
        if ("invoke".equals(message)) {
            new InvokeThread(this, uri).start();
            result.confirm("");
        } else {
            String value = adUtils.handleCallalinUri(uri);
            if (StringUtils.isNotEmpty(value) && adUtils.webView != null) {
            }
            result.confirm("");
        }
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        adUtils.progress.setProgress(newProgress);
    }
}
