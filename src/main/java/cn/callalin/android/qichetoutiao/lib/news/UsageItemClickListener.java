package cn.callalin.android.qichetoutiao.lib.news;

import android.view.View;
import android.widget.AdapterView;

import cn.callalin.android.qichetoutiao.lib.adapter.CheckBoxListAdapter;

class UsageItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CarUsageFragment host;
    final CheckBoxListAdapter adapter;

    UsageItemClickListener(CarUsageFragment carusagefragment, CheckBoxListAdapter checkboxlistadapter) {
        host = carusagefragment;
        adapter = checkboxlistadapter;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Toggles the item at the clicked grid position. host is kept but not read here.
        adapter.toggleItem(i);
    }
}
