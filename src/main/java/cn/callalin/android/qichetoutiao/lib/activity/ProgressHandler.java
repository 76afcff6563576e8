/*
 * Handler that sets the activity's download progress bar to arg1 of every message it receives,
 * whatever the message's what value.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final MainActivity activity;

    ProgressHandler(MainActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        activity.downloadProgressBar.setProgress(message.arg1);
    }
}
