/*
 * Dialog button listener that only dismisses its dialog; onClick never reads the stored activity.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
