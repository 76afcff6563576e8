/*
 * Hides the news list fragment's loading view with GONE, so the view also gives up its layout
 * space.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import android.view.View;

class HideViewTask implements Runnable {
    final NewsListFragment host;

    HideViewTask(NewsListFragment fragment) {
        host = fragment;
    }

    @Override
    public void run() {
        host.loadingView.setVisibility(View.GONE);
    }
}
