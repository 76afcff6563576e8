package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 * Click handler that forwards to RestorePasswordActivity.onCaptchaNext and holds no state.
 */
class RestorePasswordSecondClickListener implements View.OnClickListener {
    final RestorePasswordActivity activity;

    RestorePasswordSecondClickListener(RestorePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCaptchaNext();
    }
}
