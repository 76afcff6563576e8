/*
 * Dialog button listener that switches the activity's offline state through toggleOffline and then
 * dismisses the dialog.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ConfirmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.toggleOffline();
        dialog.dismiss();
    }
}
