/*
 * Static entry points that hand UI work to CoreContext. showDialog wraps its arguments in a
 * ShowDialogTask and posts it, so it returns before any dialog appears. sendBroadcast sends a bare
 * Intent with the action and no extras.
 */
package cn.callalin.android.core.ui;

import android.content.DialogInterface;
import android.content.Intent;

import cn.callalin.android.core.app.CoreContext;

public class DialogUtils {
    /**
     * Shows an OK / cancel message dialog on the current activity from any thread. A null listener
     * just closes the dialog.
     */
    public static void showDialog(String message, DialogInterface.OnClickListener okListener,
                                  DialogInterface.OnClickListener cancelListener) {
        CoreContext.post(new ShowDialogTask(message, okListener, cancelListener));
    }

    /**
     * Sends the action through CoreContext's local broadcast manager, so only this app's receivers
     * registered there get it.
     */
    public static void sendBroadcast(String action) {
        CoreContext.getLocalBroadcastManager().sendBroadcast(new Intent(action));
    }
}
