/*
 * Switches the open dialog from its main menu to the chief-car menu and wires that menu's close,
 * cancel and confirm views. Close and cancel only dismiss the dialog. Confirm runs
 * ConfirmChiefCarListener, which reads selectCar, carItem and dialog from this listener. The three
 * listeners are attached on each click and replace any set before.
 */
package cn.callalin.android.select.car.activity;

import android.app.Dialog;
import android.view.View;

import cn.callalin.android.select.car.ViewIds;
import cn.callalin.android.select.car.model.CarModel;

class ShowChiefMenuListener implements View.OnClickListener {
    final SelectCar selectCar;
    final View rootView;
    final Dialog dialog;
    final CarModel carItem;

    ShowChiefMenuListener(SelectCar selectCar, View rootView, Dialog dialog, CarModel carItem) {
        this.selectCar = selectCar;
        this.rootView = rootView;
        this.dialog = dialog;
        this.carItem = carItem;
    }

    @Override
    public void onClick(View v) {
        rootView.findViewById(ViewIds.select_main_menu).setVisibility(View.GONE);
        rootView.findViewById(ViewIds.select_chief_menu).setVisibility(View.VISIBLE);
        rootView.findViewById(ViewIds.close).setOnClickListener(
                new CloseDialogListener(this));

        rootView.findViewById(ViewIds.cancel).setOnClickListener(
                new CancelDialogListener(this));

        rootView.findViewById(ViewIds.confirm).setOnClickListener(
                new ConfirmChiefCarListener(this));
    }
}
