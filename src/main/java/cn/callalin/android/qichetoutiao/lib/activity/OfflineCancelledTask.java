package cn.callalin.android.qichetoutiao.lib.activity;

import android.view.View;
import android.widget.Toast;

import cn.callalin.android.qichetoutiao.lib.AppConfig;

/**
 * Resets the in-progress and cancel flags, shows a toast and hides the progress views; the
 * offline button is left as it is.
 */
class OfflineCancelledTask implements Runnable {
    final OfflineCallback callback;

    OfflineCancelledTask(OfflineCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.task.activity.offlineInProgress = false;
        AppConfig.offlineCancelled = false;
        Toast.makeText(callback.task.activity, "您已取消了离线。", Toast.LENGTH_SHORT).show();
        callback.task.activity.downloadProgressBar.setVisibility(View.INVISIBLE);
        callback.task.activity.percent.setVisibility(View.INVISIBLE);
    }
}
