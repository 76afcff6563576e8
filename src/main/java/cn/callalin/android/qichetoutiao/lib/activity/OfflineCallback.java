package cn.callalin.android.qichetoutiao.lib.activity;

import android.os.Message;

import cn.callalin.android.core.app.CoreContext;
import cn.callalin.android.qichetoutiao.lib.api.StateCallback;

/**
 * Forwards offline download states to the activity: progress goes through the activity's handler,
 * completion and cancelling are posted through CoreContext.
 */
class OfflineCallback implements StateCallback {
    final OfflineDownloadTask task;

    OfflineCallback(OfflineDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onComplete() {
        CoreContext.post(new OfflineFinishedTask(this));
    }

    @Override
    public void onProgress(int progress) {
        // Message.obtain reuses a pooled message; only arg1 is set, and it carries the raw
        // progress value.
        Message message = Message.obtain();
        message.arg1 = progress;
        this.task.activity.handler.sendMessage(message);
    }

    @Override
    public void onCancel() {
        CoreContext.post(new OfflineCancelledTask(this));
    }
}
