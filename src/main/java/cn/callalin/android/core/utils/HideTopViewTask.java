package cn.callalin.android.core.utils;

import android.view.View;

final class HideTopViewTask implements Runnable {
    final WebState state;

    HideTopViewTask(WebState state) {
        this.state = state;
    }

    @Override
    public void run() {
        state.loadingView.setVisibility(View.GONE);
    }
}
