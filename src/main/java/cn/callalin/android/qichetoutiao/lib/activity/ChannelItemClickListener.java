/*
 * Handles taps on the selected-channel grid in two ways. In edit mode it moves the tapped channel
 * back to the all-channels list, clears its mine flag and sort, saves that and broadcasts the
 * removal. Outside edit mode it returns the tapped channel's category id to the calling activity
 * and closes it.
 */
package cn.callalin.android.qichetoutiao.lib.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.callalin.android.qichetoutiao.lib.db.QicheDao;
import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    final ChannelEditActivity activity;

    ChannelItemClickListener(ChannelEditActivity channelEditActivity) {
        activity = channelEditActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.selectedAdapter.isEditMode()) {
            // Positions that the activity reports as special are left in place, so tapping them in
            // edit mode does nothing.
            if (!activity.isSpecialItem(position)) {
                CategoryEntity selectedItem = activity.selectedChannels.remove(position);
                selectedItem.setMine(0);
                // Sort 0 is written both to the entity and to the database, so memory and storage
                // agree on the unselected state.
                selectedItem.setSort(0);
                activity.selectedAdapter.notifyDataSetChanged();
                activity.allChannels.add(selectedItem);
                activity.allAdapter.notifyDataSetChanged();
                QicheDao.getInstance().updateCategory(selectedItem.getId(), 0, 0);

                Intent intent = new Intent("cn.callalin.android.qichetoutiao.EDIT_CHANNEL");
                // Only the category id is sent, with operation code 2, so receivers must find the
                // channel by id.
                intent.putExtra("qc_extra_category_id", selectedItem.getCategoryId());
                intent.putExtra("qc_extra_channel_operation", 2);
                activity.sendBroadcast(intent);
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("qc_extra_category_id", activity.selectedChannels.get(position).getCategoryId());
            // The chosen category id is returned to the caller.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
