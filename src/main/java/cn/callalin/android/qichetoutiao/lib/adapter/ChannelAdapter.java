/*
 * Backs the channel editing grid. Each cell shows a channel name from a shared list, and in edit
 * mode non-fixed channels get a delete button and a day or night background. A drag calls
 * onDragStart to enter edit mode, onDragPositionChanged to hide the cell at the drag target, and
 * onItemMoved to reorder the same list the activity passed in, so the activity sees the new order
 * without a copy. Fixed positions are asked of the activity on every bind.
 */
package cn.callalin.android.qichetoutiao.lib.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.DrawableRes;
import cn.callalin.android.qichetoutiao.lib.LayoutRes;
import cn.callalin.android.qichetoutiao.lib.activity.ChannelEditActivity;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;
import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;
import cn.callalin.android.qichetoutiao.lib.view.DragGridAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Grid adapter for editing channels. As a DragGridAdapter it also gets drag callbacks and
 * reorders the channel list in place.
 */
public class ChannelAdapter extends BaseAdapter implements DragGridAdapter {

    /**
     * Position of the cell being dragged. INVALID_POSITION means no cell is hidden.
     */
    private int selectedPosition = AdapterView.INVALID_POSITION;

    /**
     * Owned by the caller and reordered in place by onItemMoved; getView reads it directly, so
     * adapter and caller always see one order.
     */
    private List channels;
    /**
     * Only true after a drag has started or setEditMode(true); in false mode every delete button
     * is hidden.
     */
    private boolean editMode = false;
    private ChannelEditActivity activity;

    public ChannelAdapter(ChannelEditActivity activity, List channels) {
        this.channels = channels;
        this.activity = activity;
    }

    @Override
    public void onDragStart() {
        // setEditMode already triggers a redraw; the activity's updateTips(true) and refresh() run
        // after the adapter is in edit mode.
        setEditMode(true);
        activity.updateTips(true);
        activity.refresh();
    }

    @Override
    public void onDragPositionChanged(int to) {
        // getView draws the cell at this position INVISIBLE, leaving a gap where the dragged
        // channel will land.
        selectedPosition = to;
        notifyDataSetChanged();
    }

    /**
     * Shifts the channels between from and to by one step toward from, by adjacent swaps. Example:
     * [A,B,C,D] with from 1, to 3 swaps 1-2 then 2-3 and gives [A,C,D,B]; from 3, to 1 gives
     * [A,D,B,C]. When from equals to, no swap runs.
     */
    @Override
    public void onItemMoved(int from, int to) {

        // 数据交换
        CategoryEntity movedChannel = (CategoryEntity) channels.get(from);

        // 从前向后MoveTo
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(channels, i, i + 1);
            }
        } else if (from > to) {
            for (int i = from; i > to; i--) {
                Collections.swap(channels, i, i - 1);
            }
        }
        // Writes the moved channel into the target slot, where the swap chain has already carried
        // it.
        channels.set(to, movedChannel);
    }

    public void setEditMode(boolean isEdit) {
        this.editMode = isEdit;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    /**
     * Ids follow position, so they change when onItemMoved reorders the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on every call, so the INVISIBLE state set below never carries
        // over to another position.
        View view = View.inflate(activity, LayoutRes.toutiao__grid_item_channel, null);

        ImageView deleteButton = (ImageView) view
                .findViewById(ViewIds.grid_item_channel_del);
        TextView textView = (TextView) view
                .findViewById(ViewIds.grid_item_channel_name);
        textView.setText(
                ((CategoryEntity) channels.get(position)).getCategoryName());

        // Read on each bind, so a theme change shows after the next notifyDataSetChanged.
        boolean isNightMode = UserConfig.getDetailsNightMode();
        // editMode
        if (isEditMode()) {
            // 非默认频道
            if (!isFixed(position)) {
                deleteButton.setVisibility(View.VISIBLE);
                if (isNightMode) {
                    textView.setBackgroundResource(DrawableRes.toutiao__bg_item_channel_night);
                } else {
                    textView.setBackgroundResource(DrawableRes.toutiao__bg_item_channel_day);
                }
            } else {
                deleteButton.setVisibility(View.GONE);
                if (isNightMode) {
                    textView.setBackgroundResource(DrawableRes.toutiao__bg_item_channel_default_night);
                } else {
                    textView.setBackgroundResource(DrawableRes.toutiao__bg_item_channel_default);
                }
            }
        } else {
            deleteButton.setVisibility(View.GONE);
        }

        // Hides only the cell at the drag target; its slot in the grid stays reserved.
        if (position == selectedPosition) {
            view.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Returns true when position appears in the array returned by activity.getSpecialItemPositions(). A null array
     * means no position is fixed. Fixed cells get no delete button in edit mode.
     */
    private boolean isFixed(int position) {
        boolean ret = false;

        // A null array returns false at once; otherwise the position is compared with each entry.
        int[] fixedPositions = activity.getSpecialItemPositions();
        if (fixedPositions == null) return ret;
        for (int j = 0; j < activity.getSpecialItemPositions().length; j++) {
            if (fixedPositions[j] == position)
                return true;
        }
        return ret;
    }
}
