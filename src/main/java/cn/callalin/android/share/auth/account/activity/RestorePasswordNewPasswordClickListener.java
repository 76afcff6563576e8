/*
 * Holds the RestorePasswordActivity it was built for; every click runs onPasswordNext, whichever
 * view the listener is set on.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 * Click handler that forwards to RestorePasswordActivity.onPasswordNext and holds no state.
 */
class RestorePasswordNewPasswordClickListener implements View.OnClickListener {
    final RestorePasswordActivity activity;

    RestorePasswordNewPasswordClickListener(RestorePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPasswordNext();
    }
}
