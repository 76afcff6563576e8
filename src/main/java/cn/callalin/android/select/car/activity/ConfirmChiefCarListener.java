package cn.callalin.android.select.car.activity;

import android.view.View;

import cn.callalin.android.select.car.model.CarModel;

class ConfirmChiefCarListener implements View.OnClickListener {
    final ShowChiefMenuListener owner;

    ConfirmChiefCarListener(ShowChiefMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only one chief car is held, so the previous one loses its tag before it is replaced.
        // chiefCar may be a copy from the intent, so the tag is cleared on its row in the list.
        int oldChief = owner.car.cars.indexOf(owner.car.chiefCar);
        if (oldChief >= 0) {
            ((CarModel) owner.car.cars.get(oldChief)).setTag("");
        }
        owner.carItem.setTag(CarModel.CHIEF);
        owner.car.chiefCar = owner.carItem;
        // The new chief leaves the other lists. notifyDataSetChanged then redraws the rows whose
        // tags changed.
        owner.car.haveCars.remove(owner.carItem);
        owner.car.driveCars.remove(owner.carItem);
        owner.car.interestedCars.remove(owner.carItem);
        owner.car.adapter.notifyDataSetChanged();
        owner.dialog.dismiss();
    }
}
