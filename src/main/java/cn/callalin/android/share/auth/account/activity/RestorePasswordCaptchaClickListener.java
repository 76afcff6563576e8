/*
 * Holds the RestorePasswordActivity it was built for; every click asks for a captcha through
 * fetchCaptcha, which SendSmsCallback also calls after error -1982.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 * Click handler that forwards to RestorePasswordActivity.fetchCaptcha and holds no state.
 */
class RestorePasswordCaptchaClickListener implements View.OnClickListener {
    final RestorePasswordActivity activity;

    RestorePasswordCaptchaClickListener(RestorePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fetchCaptcha();
    }
}
