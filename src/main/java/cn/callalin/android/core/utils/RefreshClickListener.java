package cn.callalin.android.core.utils;

import android.view.View;

import cn.callalin.android.core.IdRes;

class RefreshClickListener implements View.OnClickListener {
    final AdUtils adUtils;

    RefreshClickListener(AdUtils utils) {
        adUtils = utils;
    }

    @Override
    public void onClick(View v) {
        Boolean tag = (Boolean) adUtils.toolBarLayout.findViewById(IdRes.btn_refresh).getTag();
        if (tag != null && tag) {
            adUtils.webView.stopLoading();
        } else {
            adUtils.webView.reload();
        }
    }
}
