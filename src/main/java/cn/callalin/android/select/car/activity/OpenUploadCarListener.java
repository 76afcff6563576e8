/*
 * The step 1 top_ok handler: starts the upload-car action by its action string, then finishes,
 * with a body identical to OpenUploadCarAltListener.
 */
package cn.callalin.android.select.car.activity;

import android.content.Intent;
import android.view.View;

class OpenUploadCarListener implements View.OnClickListener {
    final SelectCar selectCar;

    OpenUploadCarListener(SelectCar selectCar) {
        this.selectCar = selectCar;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("cn.callalin.android.car.ACTION_ACTIVITY_OPEN_UPLOAD_CAR_MODEL");
        selectCar.startActivity(intent);
        selectCar.finish();
    }
}
