/*
 * Reacts to a tap on a SelectCar list row. At step 1 it opens another SelectCar at step 2 for the
 * tapped brand, carrying the select type and tag lists down. At step 2 in type 1000 it returns the
 * tapped car and closes. Every other combination does nothing.
 */
package cn.callalin.android.select.car.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

import cn.callalin.android.select.car.model.CarModel;

/**
 * Handles list taps. What a tap does depends on step and select type, and position indexes the
 * activity's cars list.
 */
class CarItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCar selectCar;

    CarItemClickListener(SelectCar selectCar) {
        this.selectCar = selectCar;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (selectCar.step) {
            case 1:
                // The brand name becomes the step 2 title, and its id becomes the series query
                // key.
                selectCar.title = ((CarModel) selectCar.cars.get(position)).getName();
                Intent intent = new Intent(selectCar, SelectCar.class);
                intent.putExtra("_key__", ((CarModel) selectCar.cars.get(position)).getBrandId());
                intent.putExtra("__title__", selectCar.title);
                intent.putExtra("__step__", 2);
                intent.putExtra("__max_step__", selectCar.maxStep);
                // Outside type 1100 these four fields are never filled, so they travel as null
                // extras.
                intent.putExtra("have_data", selectCar.haveCars);
                intent.putExtra("drive_data", selectCar.driveCars);
                intent.putExtra("interested_data", selectCar.interestedCars);
                intent.putExtra("chief_data", selectCar.chiefCar);
                intent.putExtra("select_type__", selectCar.selectType);
                intent.putExtra("default_car_image_path", ((CarModel) selectCar.cars.get(position)).getLogoPath());
                // Only the step 1 instance keeps carLogoPath; its onActivityResult adds it to the
                // result the step 2 child returns.
                if (selectCar.showCarLogo && selectCar.selectType == 1000) {
                    selectCar.carLogoPath = ((CarModel) selectCar.cars.get(position)).getLogoPath();
                }
                // Request code 1234 is the only one onActivityResult acts on.
                selectCar.startActivityForResult(intent, 1234);
                break;
            case 2:
                if (selectCar.selectType == 1000) {
                    Intent data = new Intent();
                    // The whole CarModel travels; step 1 receives it in onActivityResult and
                    // passes it on unchanged.
                    data.putExtra("__select_car_brand__", (Serializable)selectCar.cars.get(position));
                    selectCar.setResult(Activity.RESULT_OK, data);
                    selectCar.finish();
                }
        }

    }
}
