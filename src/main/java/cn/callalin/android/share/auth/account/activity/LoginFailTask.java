/*
 * Runnable that dismisses the login progress dialog and toasts the given message, or a default
 * failure text when the message is null.
 */
package cn.callalin.android.share.auth.account.activity;

import android.widget.Toast;

class LoginFailTask implements Runnable {

    final PhoneLoginCallback owner;
    final String message;

    LoginFailTask(PhoneLoginCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.activity.progressDialog.dismiss();
        Toast.makeText(owner.activity, message != null ? message : "登录失败！", Toast.LENGTH_SHORT).show();
    }

}
