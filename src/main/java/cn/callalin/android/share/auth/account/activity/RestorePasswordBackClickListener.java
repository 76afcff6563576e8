/*
 * Holds the RestorePasswordActivity it was built for and calls goBack on every click, whichever
 * view it is set on.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 * Click handler that forwards to RestorePasswordActivity.goBack and holds no state of its own.
 */
class RestorePasswordBackClickListener implements View.OnClickListener {
    final RestorePasswordActivity activity;

    RestorePasswordBackClickListener(RestorePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
