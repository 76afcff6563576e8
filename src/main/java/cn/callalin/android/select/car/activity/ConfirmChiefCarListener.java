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
        if (owner.car.chiefCar != null) {
            owner.car.chiefCar.setTag("");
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
