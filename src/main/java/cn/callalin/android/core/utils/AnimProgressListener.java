package cn.callalin.android.core.utils;

import android.util.Log;
import android.view.View;

final class AnimProgressListener implements cn.callalin.android.core.anim.ProgressListener {
    final WebState state;
    private boolean animated;

    AnimProgressListener(WebState state) {
        this.state = state;
    }

    @Override
    public void onProgress(float ratio) {
        if (ratio > 0.5f && !animated) {
            Log.i("info", "start anim~~");
            animated = true;
            state.loadingView.setVisibility(View.GONE);
            state.webView.setVisibility(View.VISIBLE);
        }
    }
}
