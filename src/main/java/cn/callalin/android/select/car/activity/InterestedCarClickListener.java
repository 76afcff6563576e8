/*
 * Marks the popup's car as interested. It tags the CarModel, adds it to selectCar.interestedCars
 * and removes it from the drive and have lists, and clears chiefCar if this car held that role. It
 * then hides hiddenButton, shows interestedButton with the interested label and dismisses the
 * dialog.
 */
package cn.callalin.android.select.car.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import cn.callalin.android.select.car.model.CarModel;

class InterestedCarClickListener implements View.OnClickListener {
    final SelectCar selectCar;
    final CarModel carItem;
    final Button hiddenButton;
    final Button interestedButton;
    final Dialog dialog;

    InterestedCarClickListener(SelectCar selectCar, CarModel carItem, Button hiddenButton, Button interestedButton, Dialog dialog) {
        this.selectCar = selectCar;
        this.carItem = carItem;
        this.hiddenButton = hiddenButton;
        this.interestedButton = interestedButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        carItem.setTag(CarModel.INTERESTED);
        selectCar.interestedCars.add(carItem);
        selectCar.driveCars.remove(carItem);
        selectCar.haveCars.remove(carItem);
        // equals is used, so a chiefCar that is a separate instance equal to this item is still
        // cleared.
        if (selectCar.chiefCar != null && selectCar.chiefCar.equals(carItem)) {
            selectCar.chiefCar = null;
        }
        hiddenButton.setVisibility(View.GONE);
        interestedButton.setVisibility(View.VISIBLE);
        interestedButton.setText("感兴趣");
        dialog.dismiss();
    }
}
