/*
 * Used for the top_ok button at steps after 1: fires the implicit upload-car action intent and
 * closes the picker without setting a result.
 */
package cn.callalin.android.select.car.activity;

import android.content.Intent;
import android.view.View;

class OpenUploadCarAltListener implements View.OnClickListener {
    final SelectCar selectCar;

    OpenUploadCarAltListener(SelectCar selectCar) {
        this.selectCar = selectCar;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("cn.callalin.android.car.ACTION_ACTIVITY_OPEN_UPLOAD_CAR_MODEL");
        selectCar.startActivity(intent);
        selectCar.finish();
    }
}
