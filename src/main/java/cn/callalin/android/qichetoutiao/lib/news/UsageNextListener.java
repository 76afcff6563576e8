/*
 * Handles the usage page's next button. It records the checked usages under "carUsages" on the
 * StartActivity, moves the flow to the next page and sends a click event.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import android.view.View;

import cn.callalin.android.qichetoutiao.lib.activity.StartActivity;
import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;

class UsageNextListener implements android.view.View.OnClickListener {
    final CarUsageFragment host;

    UsageNextListener(CarUsageFragment fragment) {
        host = fragment;
    }

    @Override
    public void onClick(View view) {
        StartActivity startactivity = (StartActivity) host.getActivity();
        // getSelectedUsages also sends a click event for each checked usage each time it runs.
        startactivity.recordStat("carUsages", host.getSelectedUsages());
        startactivity.nextPage();
        host.getSelectedUsages();
        NewsUtils.sendToutiaoClick(host.getActivity(), "\u9996\u6b21\u6d41\u7a0b-\u70b9\u51fb\u6211\u7684\u8f66\u7684\u7528\u9014\u4e0b\u4e00\u6b65");
    }
}
