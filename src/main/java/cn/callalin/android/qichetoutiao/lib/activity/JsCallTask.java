/*
 * Carries the original URL and the local path until run, then turns them into a single
 * replaceImage script call on the activity.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

/**
 * Shows a saved image in the open page: the page's replaceImage (js/default.js) points every img
 * whose data-src is the original URL at the local copy. Posted to the UI thread because the
 * WebView must be touched there.
 */
class JsCallTask implements Runnable {
    final NewsDetailsActivity activity;
    final String originUrl;
    final String localPath;

    JsCallTask(NewsDetailsActivity activity, String originUrl, String localPath) {
        this.activity = activity;
        this.originUrl = originUrl;
        this.localPath = localPath;
    }

    @Override
    public void run() {
        // Each argument sits inside single quotes, so a quote within it is escaped with a
        // backslash: "it's" becomes "it\'s".
        activity.evaluateJavascript("replaceImage('" + originUrl.replace("'", "\\'") + "','"
                + localPath.replace("'", "\\'") + "')");
    }
}
