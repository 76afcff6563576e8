/*
 * Maps the three role buttons to a role label and to mode 0, 1 or 2 on the StartActivity, and
 * sends a click event for each. The first two choices refresh the start fragments for the new
 * mode, move to the next page and record the role. Any other id, the third choice included, skips
 * the remaining pages and enters the main screen through UserRoleFragment.enterMain.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import android.widget.RadioGroup;

import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.activity.StartActivity;
import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;

class UserRoleListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final UserRoleFragment host;

    UserRoleListener(UserRoleFragment fragment) {
        host = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        StartActivity startactivity = (StartActivity) host.getActivity();
        if (checkedId == ViewIds.rb1) {
            host.userRole = "\u6709\u8f66\u4e00\u65cf";
            startactivity.setMode(0);
            NewsUtils.sendToutiaoClick(host.getActivity(), "\u9996\u6b21\u6d41\u7a0b-\u70b9\u51fb\u6709\u8f66\u4e00\u65cf");
            // Fragments are refreshed after setMode and before nextPage, so the page shown next
            // follows the chosen mode.
            startactivity.refreshFragments();
            startactivity.nextPage();
            startactivity.recordStat("userRole", host.userRole);
        } else if (checkedId == ViewIds.rb2) {
            host.userRole = "\u6253\u7b97\u4e70\u8f66";
            startactivity.setMode(1);
            NewsUtils.sendToutiaoClick(host.getActivity(), "\u9996\u6b21\u6d41\u7a0b-\u70b9\u51fb\u6253\u7b97\u4e70\u8f66");
            startactivity.refreshFragments();
            startactivity.nextPage();
            startactivity.recordStat("userRole", host.userRole);
        } else {
            host.userRole = "\u968f\u4fbf\u770b\u770b";
            startactivity.setMode(2);
            NewsUtils.sendToutiaoClick(host.getActivity(), "\u9996\u6b21\u6d41\u7a0b-\u70b9\u51fb\u968f\u4fbf\u770b\u770b");
            UserRoleFragment.enterMain(host, startactivity);
        }
    }
}
