/*
 * Dialog button handler that closes whichever dialog delivered the click, using the
 * DialogInterface passed in rather than a stored one.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    DialogDismissListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
