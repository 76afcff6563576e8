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
        int oldChief = owner.selectCar.cars.indexOf(owner.selectCar.chiefCar);
        if (oldChief >= 0) {
            ((CarModel) owner.selectCar.cars.get(oldChief)).setTag("");
        }
        owner.carItem.setTag(CarModel.CHIEF);
        owner.selectCar.chiefCar = owner.carItem;
        // The new chief leaves the other lists. notifyDataSetChanged then redraws the rows whose
        // tags changed.
        owner.selectCar.haveCars.remove(owner.carItem);
        owner.selectCar.driveCars.remove(owner.carItem);
        owner.selectCar.interestedCars.remove(owner.carItem);
        owner.selectCar.adapter.notifyDataSetChanged();
        owner.dialog.dismiss();
    }
}
