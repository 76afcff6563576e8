/*
 * Keeps the arguments from DialogUtils.showDialog and reads CoreContext.currentActivity only when
 * it runs, so the dialog attaches to whatever activity is current at that moment, not at the time
 * of the request.
 */
package cn.callalin.android.core.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.callalin.android.core.app.CoreContext;

/**
 * Builds the dialog on the main thread; nothing is shown when no activity is in front.
 */
final class ShowDialogTask implements Runnable {
    final String message;
    final DialogInterface.OnClickListener okListener;
    final DialogInterface.OnClickListener cancelListener;

    ShowDialogTask(String message, DialogInterface.OnClickListener okListener,
                   DialogInterface.OnClickListener cancelListener) {
        this.message = message;
        this.okListener = okListener;
        this.cancelListener = cancelListener;
    }

    @Override
    public void run() {
        Activity activity = CoreContext.currentActivity;
        // A finishing activity is skipped as well, since its window may no longer accept a dialog;
        // in either case no listener is called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(this.message)
                .setPositiveButton("确定", this.okListener)
                .setNegativeButton("取消", this.cancelListener)
                .show();
    }
}
