/*
 * Handles SelectCar's top back button exactly as its hardware back key does: an optional empty
 * RESULT_OK, the tag lists for type 1100, then finish.
 */
package cn.callalin.android.select.car.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SelectCar selectCar;

    BackClickListener(SelectCar selectCar) {
        this.selectCar = selectCar;
    }

    @Override
    public void onClick(View v) {
        boolean getNullIfBack = selectCar.getIntent().getBooleanExtra("get null if back", false);
        if (getNullIfBack) {
            // For type 1100, returnTagLists below calls setResult again, and that call replaces
            // this empty result.
            selectCar.setResult(Activity.RESULT_OK, new Intent());
        }
        // Type 1100 returns its tag lists with RESULT_OK either way.
        selectCar.returnTagLists();
        selectCar.finish();
    }
}
