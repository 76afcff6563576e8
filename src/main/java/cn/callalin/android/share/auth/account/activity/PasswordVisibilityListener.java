/*
 * Switches the registration password field between plain and masked text as the CheckBox changes,
 * and labels the box with the action it will take next.
 */
package cn.callalin.android.share.auth.account.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    final RegisterPasswordFragment owner;

    PasswordVisibilityListener(RegisterPasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            owner.passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            buttonView.setText("隐藏");
        } else {
            owner.passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            buttonView.setText("显示");
        }
        // Puts the cursor back at the end of the text after the display mode changes.
        owner.passwordEditText.setSelection(owner.passwordEditText.getText().length());
    }

}
