/*
 * Opens the car picker with the car_logo extra set to true and sends a click event.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;
import cn.callalin.android.select.car.activity.SelectCar;

class CarBrandClickListener implements android.view.View.OnClickListener {
    final CarInfoFragment host;

    CarBrandClickListener(CarInfoFragment fragment) {
        host = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host.getActivity(), SelectCar.class);
        intent.putExtra("car_logo", true);
        // Request code 77 must match the check in CarInfoFragment.onActivityResult, which reads
        // the chosen CarModel from the result.
        host.startActivityForResult(intent, 77);
        NewsUtils.sendToutiaoClick(host.getActivity(), "\u9996\u6b21\u6d41\u7a0b-\u70b9\u51fb\u6211\u7684\u8f66\u662f");
    }
}
