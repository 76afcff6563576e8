/*
 * Closes the shared news popup when its close button is tapped, changing neither the list nor
 * stored actions.
 */
package cn.callalin.android.qichetoutiao.lib.adapter;

import android.view.View;

class DismissListener implements View.OnClickListener {
    final NewsListAdapter adapter;

    DismissListener(NewsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.popupWindow.dismiss();
    }
}
