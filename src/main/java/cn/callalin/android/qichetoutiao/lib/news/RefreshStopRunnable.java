/*
 * Ends the pull-refresh state of a NewsListFragment when run; the fragment's activity decides
 * whether a loading indicator is hidden too.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import cn.callalin.android.qichetoutiao.lib.activity.MainActivity;

class RefreshStopRunnable implements Runnable {
    final NewsListFragment fragment;

    RefreshStopRunnable(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Resets the pull header. Only a MainActivity host also gets its loading indicator hidden.
     */
    @Override
    public void run() {
        fragment.resetPullHeader();
        // The check keeps the cast from failing when the fragment sits in another activity.
        if (fragment.activity instanceof MainActivity) {
            ((MainActivity) fragment.activity).hideLoading();
        }
    }
}
