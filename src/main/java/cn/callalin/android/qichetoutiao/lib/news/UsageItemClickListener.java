/*
 * Toggles the checked state of the tapped grid item through the CheckBoxListAdapter. The click
 * position is used as the index into the list the adapter was built with.
 */
package cn.callalin.android.qichetoutiao.lib.news;

import android.view.View;
import android.widget.AdapterView;

import cn.callalin.android.qichetoutiao.lib.adapter.CheckBoxListAdapter;

class UsageItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CarUsageFragment host;
    final CheckBoxListAdapter adapter;

    UsageItemClickListener(CarUsageFragment fragment, CheckBoxListAdapter adapter) {
        host = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        adapter.toggleItem(position);
    }
}
