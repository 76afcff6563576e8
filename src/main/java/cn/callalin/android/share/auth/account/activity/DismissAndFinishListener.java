/*
 * Closes the dialog and then finishes ActivityAccount, so one tap leaves the account screen.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.Dialog;
import android.view.View;

class DismissAndFinishListener implements View.OnClickListener {
    final Dialog dialog;
    final ActivityAccount activity;

    DismissAndFinishListener(ActivityAccount activity, Dialog dialog) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finishing, so it is not left showing over a finishing
        // activity.
        dialog.dismiss();
        activity.finish();
    }
}
