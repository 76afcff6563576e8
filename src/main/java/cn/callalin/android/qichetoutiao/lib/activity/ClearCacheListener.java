/*
 * Confirm handler of the clear-cache dialog: it queues the success toast, asks the activity to
 * clear its cache, then closes the dialog.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.DialogInterface;

class ClearCacheListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    ClearCacheListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showToastLater("缓存已清除");
        activity.clearCache();
        dialog.dismiss();
    }
}
