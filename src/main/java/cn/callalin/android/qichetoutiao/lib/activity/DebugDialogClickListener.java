/*
 * Dialog button handler that dismisses the dialog it is attached to; used for the confirm button
 * of the article ID dialog.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.DialogInterface;

class DebugDialogClickListener implements DialogInterface.OnClickListener {
    final DebugLongClickListener owner;

    DebugDialogClickListener(DebugLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
