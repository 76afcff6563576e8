/*
 * Runnable for a failed phone check during registration: it dismisses the progress dialog, then
 * either opens the login screen or shows a toast, chosen by code.
 */
package cn.callalin.android.share.auth.account.activity;

import android.content.Intent;
import android.widget.Toast;

class RegisterErrorTask implements Runnable {

    final VerifyPhoneCallback owner;
    final int code;
    final String message;

    RegisterErrorTask(VerifyPhoneCallback owner, int code, String message) {
        this.owner = owner;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        owner.owner.activity.progressDialog.dismiss();
        // For -10002, the checked number and the message, passed as 'product', go to ActivityLogin
        // with both the login and register flags set. Every other code toasts the message, or a
        // default text when it is null.
        if (code == -10002) {
            Intent intent = new Intent(owner.owner.activity, ActivityLogin.class);
            intent.putExtra("is_login", true);
            intent.putExtra("is_register", true);
            intent.putExtra("phone_number", owner.phoneNumber);
            intent.putExtra("product", message);
            owner.owner.startActivity(intent);
        } else {
            Toast.makeText(owner.owner.activity, message != null ? message : "验证失败！", Toast.LENGTH_SHORT).show();
        }
    }

}
