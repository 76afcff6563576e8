/*
 * Hides the owner's small back button and its top panel; as a view change, it must run on the UI
 * thread.
 */
package cn.callalin.android.core.activity;

import android.view.View;

import cn.callalin.android.core.IdRes;

class DismissBackBtnTask implements Runnable {
    final WebPanel owner;


    DismissBackBtnTask(WebPanel webPanel) {
        this.owner = webPanel;
    }

    @Override
    public void run(){
        this.owner.webView.dismissSmallBackBtn();
        this.owner.webView.findViewById(IdRes.panel_top).setVisibility(View.GONE);
    }
}
