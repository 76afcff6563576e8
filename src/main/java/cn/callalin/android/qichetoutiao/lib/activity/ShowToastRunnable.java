/*
 * Shows the stored message as a short toast. BaseTitleActivity.showToastLater posts it, so the
 * toast appears later rather than during the caller.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {
    final BaseTitleActivity activity;
    final String message;

    ShowToastRunnable(BaseTitleActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
