/*
 * Runnable for a cancelled save: it reaches the save dialog through callback.listener and closes
 * it, leaving the screen open.
 */
package cn.callalin.android.share.auth.account.activity;

/**
 * A cancelled save only closes the save dialog.
 */
class BindAccountCancelRunnable implements Runnable {
    final BindAccountCallback callback;

    BindAccountCancelRunnable(BindAccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.dialog.dismiss();
    }
}
