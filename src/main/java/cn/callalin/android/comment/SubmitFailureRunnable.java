/*
 * Shows a failed reply's message as a short toast when the handler runs it.
 */
package cn.callalin.android.comment;

import android.widget.Toast;

/**
 * Posted to the activity's handler when a reply could not be sent: shows why.
 */
class SubmitFailureRunnable implements Runnable {
    final RemarkSubmitCallback parent;
    final String message;

    SubmitFailureRunnable(RemarkSubmitCallback remarkSubmitCallback, String msg) {
        this.parent = remarkSubmitCallback;
        this.message = msg;
    }

    @Override
    public void run() {
        // The application context is used, reached through the callback's owner task and its
        // activity.
        Toast.makeText(parent.owner.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
