/*
 * Each of the three bridge methods only queues a task that holds this panel, and each task reaches
 * the activity through the webView field.
 */
package cn.callalin.android.core.activity;

import android.webkit.JavascriptInterface;

/**
 * The page's handle on its web screen, added as the JavaScript object "webPanel". The page calls
 * it on a WebView thread, so each call runs its task on the UI thread.
 */
public class WebPanel {
    /**
     * The activity is held in this field for as long as the page keeps the bridge object.
     */
    final HTML5WebView webView;

    WebPanel(HTML5WebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void hideRefreshBtn() {
        this.webView.runOnUiThread(new HideRefreshBtnTask(this));
    }

    @JavascriptInterface
    public void hideTopPanel() {
        this.webView.runOnUiThread(new HideTopPanelTask(this));
    }

    @JavascriptInterface
    public void dismissBackBtn() {
        this.webView.runOnUiThread(new DismissBackBtnTask(this));
    }
}
