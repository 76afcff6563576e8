/*
 * Holds the BindPhoneActivity it was built for and calls goBack on every click, whichever view it
 * is set on.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 * Click handler that forwards to BindPhoneActivity.goBack.
 */
class BindPhoneBackClickListener implements View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhoneBackClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
