/*
 * Handles the next step after CarInfoFragment: it records the driving age as a stat on
 * StartActivity, opens the main activity and then sends a click event.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import android.view.View;

import cn.callalin.android.qichetoutiao.lib.activity.StartActivity;
import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;

class CarInfoNextListener implements android.view.View.OnClickListener {
    final CarInfoFragment host;

    CarInfoNextListener(CarInfoFragment fragment) {
        host = fragment;
    }

    @Override
    public void onClick(View view) {
        ((StartActivity) host.getActivity()).recordStat("drivingAge", host.drivingAge);
        // drivingAge is recorded before openMainActivity saves the stat JSON, so it is part of the
        // saved config.
        host.openMainActivity();
        NewsUtils.sendToutiaoClick(host.getActivity(), "\u9996\u6b21\u6d41\u7a0b-\u70b9\u51fb\u6211\u7684\u8f66\u662f-\u4e0b\u4e00\u6b65");
    }
}
