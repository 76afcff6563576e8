/*
 * Marks the popup's car as owned. It tags the CarModel, adds it to selectCar.haveCars and removes
 * it from the drive and interested lists, and clears chiefCar if this car held that role. It then
 * hides hiddenButton, shows ownedButton with the owned label and dismisses the dialog.
 */
package cn.callalin.android.select.car.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import cn.callalin.android.select.car.model.CarModel;

class OwnCarClickListener implements View.OnClickListener {
    final SelectCar selectCar;
    final CarModel carItem;
    final Button hiddenButton;
    final Button ownedButton;
    final Dialog dialog;

    OwnCarClickListener(SelectCar selectCar, CarModel carItem, Button hiddenButton, Button ownedButton, Dialog dialog) {
        this.selectCar = selectCar;
        this.carItem = carItem;
        this.hiddenButton = hiddenButton;
        this.ownedButton = ownedButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        carItem.setTag(CarModel.HAVE);
        selectCar.haveCars.add(carItem);
        selectCar.driveCars.remove(carItem);
        selectCar.interestedCars.remove(carItem);
        // equals is used, so a chiefCar that is a separate but equal instance is still cleared.
        if (selectCar.chiefCar != null && selectCar.chiefCar.equals(carItem)) {
            selectCar.chiefCar = null;
        }
        hiddenButton.setVisibility(View.GONE);
        ownedButton.setVisibility(View.VISIBLE);
        ownedButton.setText("拥有");
        dialog.dismiss();
    }
}
