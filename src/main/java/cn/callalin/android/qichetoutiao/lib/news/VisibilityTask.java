/*
 * Shows or hides the news list fragment's no-network image according to the flag given at
 * construction. Hiding uses GONE, so the image then takes no layout space.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import android.view.View;

class VisibilityTask implements Runnable {
    final NewsListFragment host;
    final boolean visible;

    VisibilityTask(NewsListFragment fragment, boolean visible) {
        host = fragment;
        this.visible = visible;
    }

    @Override
    public void run() {
        if (visible) {
            host.noNetImage.setVisibility(View.VISIBLE);
            return;
        } else {
            host.noNetImage.setVisibility(View.GONE);
            return;
        }
    }
}
