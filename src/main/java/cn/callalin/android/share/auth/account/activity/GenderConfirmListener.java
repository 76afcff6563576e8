/*
 * Writes the chosen gender into genderView as 男 or 女, then closes the dialog.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.Dialog;
import android.view.View;

class GenderConfirmListener implements View.OnClickListener {
    final ActivityAccount activity;
    final Dialog dialog;

    GenderConfirmListener(ActivityAccount activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // gender must be non-null here or equals throws; any value other than Male shows 女.
        if (activity.gender.equals("Male")) {
            activity.genderView.setText("男");
        } else {
            activity.genderView.setText("女");
        }
        dialog.dismiss();
    }
}
