/*
 * Runnable that starts the offline download through OfflineManager for the activity. It passes an
 * OfflineCallback wrapping this task, so progress and end states can reach the activity's views.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import cn.callalin.android.qichetoutiao.lib.data.OfflineManager;

class OfflineDownloadTask implements Runnable {
    final MainActivity activity;
    final OfflineManager downloader;

    OfflineDownloadTask(MainActivity activity, OfflineManager downloader) {
        this.activity = activity;
        this.downloader = downloader;
    }

    public void run() {
        downloader.startOfflineTask(this.activity, new OfflineCallback(this));
    }
}
