package cn.callalin.android.select.car.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import cn.callalin.android.select.car.model.CarModel;

/**
 * Marks the item as driven before and removes it from the owned and interested lists, so it
 * belongs to only one category.
 */
class PastCarClickListener implements View.OnClickListener {
    final SelectCar car;
    final CarModel carItem;
    final Button hiddenButton;
    final Button pastButton;
    final Dialog dialog;

    PastCarClickListener(SelectCar car, CarModel carItem, Button hiddenButton, Button pastButton, Dialog dialog) {
        this.car = car;
        this.carItem = carItem;
        this.hiddenButton = hiddenButton;
        this.pastButton = pastButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        carItem.setTag(CarModel.DRIVEN);
        car.driveCars.add(carItem);
        car.haveCars.remove(carItem);
        car.interestedCars.remove(carItem);
        // A car moved to driven can no longer stay the chief car, so the chief car is cleared when
        // it matches.
        if (car.chiefCar != null && car.chiefCar.equals(carItem)) {
            car.chiefCar = null;
        }
        hiddenButton.setVisibility(View.GONE);
        pastButton.setVisibility(View.VISIBLE);
        pastButton.setText("开过");
        dialog.dismiss();
    }
}
