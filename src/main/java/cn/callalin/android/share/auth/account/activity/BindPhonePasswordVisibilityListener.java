/*
 * Lets a compound button switch BindPhoneActivity's password field between masked and plain text.
 * It writes the activity's passwordEditText directly, so that field must be set before the first
 * checked change.
 */
package cn.callalin.android.share.auth.account.activity;

import android.text.InputType;
import android.widget.CompoundButton;

class BindPhonePasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final BindPhoneActivity activity;

    BindPhonePasswordVisibilityListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password as plain text and unchecked masks it. The label names what
        // the next tap does.
        if (isChecked) {
            // Both input types keep TYPE_CLASS_TEXT and differ only in the password variation
            // flag.
            activity.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            buttonView.setText("隐藏");
        } else {
            activity.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            buttonView.setText("显示");
        }
        // Puts the cursor back at the end of the text after the input type changes.
        activity.passwordEditText.setSelection(activity.passwordEditText.getText().length());
    }
}
