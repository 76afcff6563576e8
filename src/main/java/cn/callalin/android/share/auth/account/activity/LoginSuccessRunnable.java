/*
 * After a successful login, closes the progress dialog, opens ActivityAccount and finishes the
 * login activity, all reached through host.owner.
 */
package cn.callalin.android.share.auth.account.activity;

import android.content.Intent;

class LoginSuccessRunnable implements Runnable {

    final RegisterLoginCallback listener;

    LoginSuccessRunnable(RegisterLoginCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.host.owner.activity.progressDialog.dismiss();
        Intent intent = new Intent(listener.host.owner.activity, ActivityAccount.class);
        listener.host.owner.startActivity(intent);
        // Finished after startActivity, so the account screen is already requested.
        listener.host.owner.activity.finish();
    }
}
