package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 * Click handler that only calls RestorePasswordActivity.startCountdown and holds no state.
 */
class RestorePasswordFourthClickListener implements View.OnClickListener {
    final RestorePasswordActivity activity;

    RestorePasswordFourthClickListener(RestorePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startCountdown();
    }
}
