package cn.callalin.android.select.car.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import cn.callalin.android.select.car.model.CarModel;

/**
 * Marks the item as interested and removes it from the driven and owned lists, so it belongs to
 * only one category.
 */
class InterestedCarClickListener implements View.OnClickListener {
    final SelectCar car;
    final CarModel carItem;
    final Button hiddenButton;
    final Button interestedButton;
    final Dialog dialog;

    InterestedCarClickListener(SelectCar car, CarModel carItem, Button hiddenButton, Button interestedButton, Dialog dialog) {
        this.car = car;
        this.carItem = carItem;
        this.hiddenButton = hiddenButton;
        this.interestedButton = interestedButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        carItem.setTag(CarModel.INTERESTED);
        car.interestedCars.add(carItem);
        car.driveCars.remove(carItem);
        car.haveCars.remove(carItem);
        // An interested car can no longer stay the chief car. The null check comes first because
        // equals is called on the chief car.
        if (car.chiefCar != null && car.chiefCar.equals(carItem)) {
            car.chiefCar = null;
        }
        hiddenButton.setVisibility(View.GONE);
        interestedButton.setVisibility(View.VISIBLE);
        interestedButton.setText("感兴趣");
        dialog.dismiss();
    }
}
