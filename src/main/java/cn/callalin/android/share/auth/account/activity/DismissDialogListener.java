/*
 * Only dismisses the dialog; fields changed while it was open, such as gender, keep their new
 * values.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final ActivityAccount activity;
    final Dialog dialog;

    DismissDialogListener(ActivityAccount activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
