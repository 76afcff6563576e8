package cn.callalin.android.qichetoutiao.lib.activity;

class LoadFileUrlRunnable implements Runnable {
    final NewsDetailsActivity activity;
    final String url;

    LoadFileUrlRunnable(NewsDetailsActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        if (activity.webView != null) {
            activity.webView.loadUrl("file://" + url);
        }
    }
}
