package cn.callalin.android.core.utils;

import android.view.View;

import cn.callalin.android.core.app.CoreContext;

final class ProgressTask implements Runnable {
    final WebState state;
    final long delay;

    ProgressTask(WebState state, long delay) {
        this.state = state;
        this.delay = delay;
    }

    @Override
    public void run() {
        if (!CoreContext.currentActivity.isFinishing()) {
            if (state.webView.getVisibility() != View.VISIBLE) {
                AdNavigator.showWebView(state);
            }
            if (delay > 0) {
                CoreContext.postDelayed(new HideViewTask(this), delay);
            }
        }
    }
}
