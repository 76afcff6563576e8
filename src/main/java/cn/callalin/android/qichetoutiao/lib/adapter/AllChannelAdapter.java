/*
 * Backs a grid with a List of CategoryEntity items, using positions as item ids, and draws each
 * item as its channel name on a day or night background. The list is held rather than copied, so
 * getCount and getView always read its current contents.
 */
package cn.callalin.android.qichetoutiao.lib.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.callalin.android.qichetoutiao.lib.DrawableRes;
import cn.callalin.android.qichetoutiao.lib.LayoutRes;
import cn.callalin.android.qichetoutiao.lib.ViewIds;
import cn.callalin.android.qichetoutiao.lib.activity.ChannelEditActivity;
import cn.callalin.android.qichetoutiao.lib.article.UserConfig;
import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;

import java.util.List;

/**
 * Grid adapter for the channels not yet added on the channel edit screen. It shows the activity's
 * own list, so the activity's changes to it show after notifyDataSetChanged.
 */
public class AllChannelAdapter extends BaseAdapter {

    private final ChannelEditActivity activity;
    /**
     * A raw List: getView casts each item to CategoryEntity, so an item of any other type fails
     * there with a ClassCastException.
     */
    private final List channels;

    public AllChannelAdapter(ChannelEditActivity activity, List channels) {
        this.activity = activity;
        this.channels = channels;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused; every cell is inflated afresh, at some cost while
        // scrolling.
        View view = View.inflate(activity, LayoutRes.toutiao__grid_item_channel, null);
        TextView textView = (TextView) view.findViewById(ViewIds.grid_item_channel_name);
        textView.setText(((CategoryEntity) channels.get(position)).getCategoryName());
        // Night mode is read from UserConfig for each cell, so redrawing after a mode change picks
        // the other background.
        textView.setBackgroundResource(UserConfig.getDetailsNightMode()
                ? DrawableRes.toutiao__bg_item_channel_night : DrawableRes.toutiao__bg_item_channel_day);
        return view;
    }
}
