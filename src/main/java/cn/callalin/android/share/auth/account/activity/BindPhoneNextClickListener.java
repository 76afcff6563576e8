/*
 * Holds the BindPhoneActivity it was built for; each click, from whichever view it is set on,
 * calls onNextClicked.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 * Click handler that forwards to BindPhoneActivity.onNextClicked and holds no state of its own.
 */
class BindPhoneNextClickListener implements View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhoneNextClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onNextClicked();
    }
}
