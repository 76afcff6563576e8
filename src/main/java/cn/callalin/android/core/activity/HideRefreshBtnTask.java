/*
 * Hides the refresh button in the owner's web view; like any view change, it must run on the UI
 * thread.
 */
package cn.callalin.android.core.activity;

import android.view.View;

import cn.callalin.android.core.IdRes;

class HideRefreshBtnTask implements Runnable {
    final WebPanel owner;

    HideRefreshBtnTask(WebPanel webPanel) {
        this.owner = webPanel;
    }

    @Override
    public void run(){
        this.owner.webView.findViewById(IdRes.html_refresh_btn).setVisibility(View.GONE);
    }
}
