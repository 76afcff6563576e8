/*
 * Writes the driving-age answer from a radio group into CarInfoFragment.drivingAge and sends a
 * click event that matches each choice.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import android.widget.RadioGroup;

import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;

class CarAgeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final CarInfoFragment host;

    CarAgeListener(CarInfoFragment fragment) {
        host = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb1 and rb2 map to the first two labels. Any other checked id, including the third
        // button, falls through to the last label.
        if (checkedId == ViewIds.rb1) {
            host.drivingAge = "1\u5e74";
            NewsUtils.sendToutiaoClick(host.getActivity(), "\u9996\u6b21\u6d41\u7a0b-\u70b9\u51fb\u6211\u5f00\u8f66\u591a\u4e45\u4e861\u5e74\u4ee5\u4e0b");
        } else if (checkedId == ViewIds.rb2) {
            host.drivingAge = "1-3\u5e74";
            NewsUtils.sendToutiaoClick(host.getActivity(), "\u9996\u6b21\u6d41\u7a0b-\u70b9\u51fb\u6211\u5f00\u8f66\u591a\u4e45\u4e861-3\u5e74");
        } else {
            host.drivingAge = "3\u5e74\u4ee5\u4e0a";
            NewsUtils.sendToutiaoClick(host.getActivity(), "\u9996\u6b21\u6d41\u7a0b-\u70b9\u51fb\u6211\u5f00\u8f66\u591a\u4e45\u4e863\u5e74\u4ee5\u4e0a");
        }
    }
}
