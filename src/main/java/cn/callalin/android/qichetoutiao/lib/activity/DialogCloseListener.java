/*
 * Click handler that only dismisses the dialog passed in at construction, leaving settings and the
 * activity's state unchanged.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.app.Dialog;
import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final SettingActivity activity;
    final Dialog dialog;

    DialogCloseListener(SettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
