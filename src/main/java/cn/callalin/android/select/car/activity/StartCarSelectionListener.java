/*
 * Opens a new SelectCar at step 2 for the clicked brand. The intent carries the brand id, its name
 * as title, maxStep, the current have, drive, interested and chief selections, selectType, and the
 * brand's logo path as the default car image. The new screen starts with request code 1234.
 */
package cn.callalin.android.select.car.activity;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.select.car.model.CarModel;

class StartCarSelectionListener implements View.OnClickListener {
    final SelectCar selectCar;
    final CarModel carItem;

    StartCarSelectionListener(SelectCar selectCar, CarModel carItem) {
        this.selectCar = selectCar;
        this.carItem = carItem;
    }

    @Override
    public void onClick(View v) {
        // The title is stored on this screen before it is put in the intent, so the field keeps
        // the last clicked brand's name.
        selectCar.title = carItem.getName();
        Intent intent = new Intent(selectCar, SelectCar.class);
        intent.putExtra("_key__", carItem.getBrandId());
        intent.putExtra("__title__", selectCar.title);
        intent.putExtra("__step__", 2);
        intent.putExtra("__max_step__", selectCar.maxStep);
        intent.putExtra("have_data", selectCar.haveCars);
        intent.putExtra("drive_data", selectCar.driveCars);
        intent.putExtra("interested_data", selectCar.interestedCars);
        intent.putExtra("chief_data", selectCar.chiefCar);
        intent.putExtra("select_type__", selectCar.selectType);
        intent.putExtra("default_car_image_path", carItem.getLogoPath());
        // The brand's logo path is kept in carLogoPath only when showCarLogo is on and selectType
        // is 1000.
        if (selectCar.showCarLogo && selectCar.selectType == 1000) {
            selectCar.carLogoPath = carItem.getLogoPath();
        }
        selectCar.startActivityForResult(intent, 1234);
    }
}
