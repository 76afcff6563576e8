package cn.callalin.android.core.utils;

import android.view.View;

class HideViewTask implements Runnable {
    final ProgressTask parent;

    HideViewTask(ProgressTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.state.webView != null) {
            try {
                parent.state.webView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
