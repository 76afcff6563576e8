/*
 * Holds the RestorePasswordActivity it was built for; every click runs onCaptchaNext, whichever
 * view the listener is set on.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 * Click handler that forwards to RestorePasswordActivity.onCaptchaNext and holds no state.
 */
class RestorePasswordCaptchaNextClickListener implements View.OnClickListener {
    final RestorePasswordActivity activity;

    RestorePasswordCaptchaNextClickListener(RestorePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCaptchaNext();
    }
}
