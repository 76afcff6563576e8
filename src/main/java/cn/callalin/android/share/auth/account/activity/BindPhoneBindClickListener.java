/*
 * Holds the BindPhoneActivity it was built for; each click, from whichever view it is set on,
 * calls onBindClicked.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 * Click handler that forwards to BindPhoneActivity.onBindClicked and holds no state of its own.
 */
class BindPhoneBindClickListener implements View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhoneBindClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBindClicked();
    }
}
