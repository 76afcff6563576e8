/*
 * Toasts the login error, or a fixed failure text when it is null, then closes the progress dialog
 * of the activity reached through host.owner.
 */
package cn.callalin.android.share.auth.account.activity;

import android.widget.Toast;

class LoginFailureRunnable implements Runnable {

    final RegisterLoginCallback listener;
    final String error;

    LoginFailureRunnable(RegisterLoginCallback listener, String error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        Toast.makeText(listener.host.owner.activity, error != null ? error : "登录失败！", Toast.LENGTH_SHORT).show();
        listener.host.owner.activity.progressDialog.dismiss();
    }
}
