/*
 * Moves a tapped channel from the all-channels list into the selected list and marks it as mine.
 * It then broadcasts the addition and saves the new state and sort position through QicheDao.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;

class ChannelAddClickListener implements AdapterView.OnItemClickListener {
    final ChannelEditActivity activity;

    ChannelAddClickListener(ChannelEditActivity channelEditActivity) {
        activity = channelEditActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position must be a valid index into allChannels; the removed entity is the one that
        // moves.
        CategoryEntity selectedChannel = activity.allChannels.remove(position);
        selectedChannel.setMine(1);
        // nextSort is read before the add, so with 4 selected channels the new one gets sort 5,
        // one past the current end.
        int nextSort = activity.selectedChannels.size() + 1;
        activity.allAdapter.notifyDataSetChanged();
        activity.selectedChannels.add(selectedChannel);
        activity.selectedAdapter.notifyDataSetChanged();

        Intent intent = new Intent("cn.callalin.android.qichetoutiao.EDIT_CHANNEL");
        // The whole entity is sent with operation code 1, while removal sends only the category id
        // with code 2.
        intent.putExtra("qc_extra_category", selectedChannel);
        intent.putExtra("qc_extra_channel_operation", 1);
        activity.sendBroadcast(intent);
        QicheDao.getInstance().updateCategory(selectedChannel.getId(), 1, nextSort);
    }
}
