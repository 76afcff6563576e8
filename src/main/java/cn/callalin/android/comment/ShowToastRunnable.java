/*
 * Shows a load-failure message as a short toast. RemarkLoadCallback.onFailure posts it through
 * CoreContext.post, and it uses the application context rather than the activity.
 */
package cn.callalin.android.comment;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {
    final RemarkLoadCallback parent;
    final String message;

    ShowToastRunnable(RemarkLoadCallback remarkLoadCallback, String msg) {
        this.parent = remarkLoadCallback;
        this.message = msg;
    }

    @Override
    public void run() {
        Toast.makeText(parent.owner.activity.getApplicationContext(), message,
                Toast.LENGTH_SHORT).show();
    }
}
