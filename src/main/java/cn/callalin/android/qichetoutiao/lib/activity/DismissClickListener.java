/*
 * Dialog button listener that only dismisses the dialog it is attached to; the activity it holds
 * is never read.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
