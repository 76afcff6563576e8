/*
 * Dismisses the owning ShowChiefMenuListener's dialog on click, doing the same as
 * CancelDialogListener.
 */
package cn.callalin.android.select.car.activity;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {
    final ShowChiefMenuListener owner;

    CloseDialogListener(ShowChiefMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
