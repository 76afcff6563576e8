/*
 * Holds the RestorePasswordActivity it was built for; every click runs onSmsNext, whichever view
 * the listener is set on.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 * Click handler that forwards to RestorePasswordActivity.onSmsNext and holds no state.
 */
class RestorePasswordSmsNextClickListener implements View.OnClickListener {
    final RestorePasswordActivity activity;

    RestorePasswordSmsNextClickListener(RestorePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSmsNext();
    }
}
