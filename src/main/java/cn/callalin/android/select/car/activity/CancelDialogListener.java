/*
 * Dismisses the dialog held by the owning ShowChiefMenuListener and leaves the chief-car selection
 * unchanged.
 */
package cn.callalin.android.select.car.activity;

import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final ShowChiefMenuListener owner;

    CancelDialogListener(ShowChiefMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
