package cn.callalin.android.core.utils;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    final AdUtils adUtils;

    ForwardClickListener(AdUtils utils) {
        adUtils = utils;
    }

    @Override
    public void onClick(View v) {
        adUtils.webView.goForward();
    }
}
