/*
 * Marks the popup's car as one driven in the past. It tags the CarModel, adds it to
 * selectCar.driveCars and removes it from the have and interested lists, and clears chiefCar if
 * this car held that role. It then hides hiddenButton, shows pastButton with the driven label and
 * dismisses the dialog.
 */
package cn.callalin.android.select.car.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import cn.callalin.android.select.car.model.CarModel;

class PastCarClickListener implements View.OnClickListener {
    final SelectCar selectCar;
    final CarModel carItem;
    final Button hiddenButton;
    final Button pastButton;
    final Dialog dialog;

    PastCarClickListener(SelectCar selectCar, CarModel carItem, Button hiddenButton, Button pastButton, Dialog dialog) {
        this.selectCar = selectCar;
        this.carItem = carItem;
        this.hiddenButton = hiddenButton;
        this.pastButton = pastButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        carItem.setTag(CarModel.DRIVEN);
        selectCar.driveCars.add(carItem);
        selectCar.haveCars.remove(carItem);
        selectCar.interestedCars.remove(carItem);
        // equals is used, so a chiefCar that is a separate but equal instance is still cleared.
        if (selectCar.chiefCar != null && selectCar.chiefCar.equals(carItem)) {
            selectCar.chiefCar = null;
        }
        hiddenButton.setVisibility(View.GONE);
        pastButton.setVisibility(View.VISIBLE);
        pastButton.setText("开过");
        dialog.dismiss();
    }
}
