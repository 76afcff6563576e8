/*
 * Opens RestorePasswordActivity from the phone-binding screen. It passes whatever text is in the
 * phone field, unchecked and possibly empty, as an extra.
 */
package cn.callalin.android.share.auth.account.activity;

import android.content.Intent;
import android.view.View;

class BindPhoneToRestorePasswordListener implements View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhoneToRestorePasswordListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RestorePasswordActivity.class);
        // The receiving activity has to read this same key to get the number.
        intent.putExtra("restore_password_account_number", activity.phoneEditText.getText().toString());
        activity.startActivity(intent);
    }
}
