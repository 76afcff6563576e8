/*
 * Resizes the activity's web view to the height this runnable was created with, by setting the
 * layout params height and requesting a layout pass. It is skipped if the web view is null.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

class SetWebViewHeightRunnable implements Runnable {
    final NewsDetailsActivity.JavaScriptInterface jsInterface;
    final int height;

    SetWebViewHeightRunnable(NewsDetailsActivity.JavaScriptInterface jsInterface, int height) {
        this.jsInterface = jsInterface;
        this.height = height;
    }

    @Override
    public void run() {
        if (jsInterface.activity.webView != null) {
            jsInterface.activity.webView.getLayoutParams().height = height;
            jsInterface.activity.webView.requestLayout();
        }
    }
}
