package cn.callalin.android.select.car.activity;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.select.car.model.CarModel;

/**
 * Opens a new SelectCar at step 2 for the tapped item, passing along every current selection list
 * and the chief car so the next screen continues from them.
 */
class StartCarSelectionListener implements View.OnClickListener {
    final SelectCar car;
    final CarModel carItem;

    StartCarSelectionListener(SelectCar car, CarModel carItem) {
        this.car = car;
        this.carItem = carItem;
    }

    @Override
    public void onClick(View v) {
        car.title = carItem.getName();
        Intent intent = new Intent(car, SelectCar.class);
        intent.putExtra("_key__", carItem.getBrandId());
        intent.putExtra("__title__", car.title);
        intent.putExtra("__step__", 2);
        intent.putExtra("__max_step__", car.maxStep);
        intent.putExtra("have_data", car.haveCars);
        intent.putExtra("drive_data", car.driveCars);
        intent.putExtra("interested_data", car.interestedCars);
        intent.putExtra("chief_data", car.chiefCar);
        intent.putExtra("select_type__", car.selectType);
        intent.putExtra("default_car_image_path", carItem.getLogoPath());
        // The logo path is kept only when logos are shown and the select type is 1000; otherwise
        // carLogoPath keeps its previous value.
        if (car.showCarLogo && car.selectType == 1000) {
            car.carLogoPath = carItem.getLogoPath();
        }
        // The result comes back to SelectCar under request code 1234.
        car.startActivityForResult(intent, 1234);
    }
}
