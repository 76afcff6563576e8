/*
 * Hides the top panel of the owner's web view; like any view change, it must run on the UI thread.
 */
package cn.callalin.android.core.activity;

import android.view.View;

import cn.callalin.android.core.IdRes;

class HideTopPanelTask implements Runnable {
    final WebPanel owner;


    HideTopPanelTask(WebPanel webPanel) {
        this.owner = webPanel;
    }

    @Override
    public void run(){
        this.owner.webView.findViewById(IdRes.panel_top).setVisibility(View.GONE);
    }
}
