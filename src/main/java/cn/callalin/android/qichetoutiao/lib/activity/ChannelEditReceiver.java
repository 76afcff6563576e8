/*
 * Receives broadcasts for the main activity. The edit-channel action adds, removes or reloads
 * channels according to an operation extra. Any other action only refreshes the adapter of the
 * fragment for the selected channel.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;
import cn.callalin.android.qichetoutiao.lib.news.NewsListFragment;

class ChannelEditReceiver extends BroadcastReceiver {
    final MainActivity activity;

    ChannelEditReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cn.callalin.android.qichetoutiao.EDIT_CHANNEL".equals(intent.getAction())) {
            long categoryId = intent.getLongExtra("qc_extra_category_id", 0L);
            // Missing extras read as 0, so an edit broadcast without an operation falls into the
            // reload branch.
            int operation = intent.getIntExtra("qc_extra_channel_operation", 0);
            CategoryEntity category = (CategoryEntity) intent.getSerializableExtra("qc_extra_category");
            // 1 adds a channel, 2 removes one, anything else reloads all of them
            if (operation == 1) {
                if (category != null) {
                    activity.addCategory(category);
                }
            } else if (operation == 2) {
                // Removal needs a positive id and a fragment already shown for that id; a missing
                // id extra reads as 0 and is ignored.
                if (categoryId > 0) {
                    NewsListFragment fragment = activity.findChannelById(categoryId);
                    if (fragment != null) {
                        activity.removeChannel(categoryId, fragment);
                    }
                }
            } else {
                activity.reloadCategories();
            }
        } else {
            ((NewsListFragment) activity.channelList.get(activity.selectedIndex)).notifyAdapter();
        }
    }
}
