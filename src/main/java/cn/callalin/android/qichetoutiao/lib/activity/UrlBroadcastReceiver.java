/*
 * Listens for broadcasts that carry a URL in the __toutiao_extra_url__ extra and passes any
 * non-empty URL to the activity's savePage. A missing or empty extra is ignored.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.callalin.android.core.utils.StringUtils;

class UrlBroadcastReceiver extends BroadcastReceiver {
    final NewsDetailsActivity activity;

    UrlBroadcastReceiver(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String url = intent.getStringExtra("__toutiao_extra_url__");
        if (StringUtils.isNotEmpty(url)) {
            activity.savePage(url);
        }
    }
}
