package cn.callalin.android.core.utils;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final AdUtils adUtils;

    BackClickListener(AdUtils utils) {
        adUtils = utils;
    }

    @Override
    public void onClick(View v) {
        adUtils.webView.goBack();
    }
}
