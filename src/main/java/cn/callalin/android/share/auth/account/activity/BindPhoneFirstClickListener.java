package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 * Click handler that forwards to BindPhoneActivity.onNextClicked and holds no state of its own.
 */
class BindPhoneFirstClickListener implements View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhoneFirstClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onNextClicked();
    }
}
