/*
 * Click handler for a dialog button that only dismisses the dialog it was built with, so every
 * setting stays as it was.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final SettingActivity activity;
    final Dialog dialog;

    DialogCancelListener(SettingActivity settingActivity, Dialog dialog) {
        activity = settingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
