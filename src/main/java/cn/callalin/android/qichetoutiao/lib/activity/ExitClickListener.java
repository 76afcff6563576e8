/*
 * Dialog button listener that finishes the main activity and then dismisses the dialog, so
 * choosing it closes the screen.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        this.activity.finish();
        dialog.dismiss();
    }
}
