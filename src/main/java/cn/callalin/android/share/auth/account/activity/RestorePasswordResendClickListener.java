/*
 * Button listener that keeps the RestorePasswordActivity it was built for and calls its resendSms
 * on each click.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 * Click handler that resends the SMS code; SendSmsCallback restarts the countdown on
 * success and goes back to step one on -1982. It holds no state.
 */
class RestorePasswordResendClickListener implements View.OnClickListener {
    final RestorePasswordActivity activity;

    RestorePasswordResendClickListener(RestorePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resendSms();
    }
}
