/*
 * Opens the shared news popup at the screen position of the tapped extra icon, for the row
 * position captured when that row was bound, then sends a click statistic.
 */
package cn.callalin.android.qichetoutiao.lib.adapter;

import android.view.View;

import cn.callalin.android.qichetoutiao.lib.article.NewsUtils;

class PopupMenuClickListener implements View.OnClickListener {
    final NewsListAdapter adapter;
    private int position;

    public PopupMenuClickListener(NewsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int[] locations = new int[2];
        // getLocationOnScreen fills x and y of the icon's top-left corner, where showPopup places
        // the popup.
        v.getLocationOnScreen(locations);
        int x = locations[0];
        int y = locations[1];
        adapter.showPopup(v, x, y, position);
        NewsUtils.sendToutiaoClick(adapter.context, "列表页小加号");
    }
}
