/*
 * Runs the completion steps of an offline download. It clears the in-progress flag, hides the
 * progress bar and percent label, shows a toast, clears the global cancel flag and resets the
 * offline button text with a false tag.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.view.View;
import android.widget.Toast;

import cn.callalin.android.qichetoutiao.lib.AppConfig;

class OfflineFinishedTask implements Runnable {
    final OfflineCallback callback;

    OfflineFinishedTask(OfflineCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.task.activity.offlineInProgress = false;
        callback.task.activity.downloadProgressBar.setVisibility(View.INVISIBLE);
        callback.task.activity.percent.setVisibility(View.INVISIBLE);
        Toast.makeText(callback.task.activity, "离线完成。", Toast.LENGTH_SHORT).show();
        // The cancel flag is always cleared here, whatever it was before.
        AppConfig.offlineCancelled = false;
        callback.task.activity.btnOffline.setText("离线");
        callback.task.activity.btnOffline.setTag(false);
    }
}
