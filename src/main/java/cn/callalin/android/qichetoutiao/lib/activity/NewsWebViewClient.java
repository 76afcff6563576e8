/*
 * Web view client for the article page; only the page-finished callback does any work. When a page
 * finishes, it turns on automatic image loading and posts a PageFinishedRunnable 200 ms later. If
 * the news manager allows image downloads, it also starts downloading the article's images into
 * pages/<articleId>.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.callalin.android.core.app.CoreContext;

class NewsWebViewClient extends WebViewClient {
    final NewsDetailsActivity activity;

    NewsWebViewClient(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap faIcon) {
        super.onPageStarted(view, url, faIcon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The setting is changed only when it is off; a web view that already loads images is left
        // alone.
        if (!view.getSettings().getLoadsImagesAutomatically()) {
            view.getSettings().setLoadsImagesAutomatically(true);
        }
        CoreContext.postDelayed(new PageFinishedRunnable(this), 200);

        if (activity.newsManager.isImageDownloadAllowed()) {
            String dir = "pages/" + activity.articleId;
            // Reads activity.article, which ArticleLoadCallback sets before it loads the local
            // page.
            activity.downloadImages(activity.article.getImages(), dir);
        }
    }
}
