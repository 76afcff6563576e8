/*
 * Closes the register progress dialog, then toasts the raw message, or a fixed failure text when
 * it is null. The activity is reached through host.owner.
 */
package cn.callalin.android.share.auth.account.activity;

import android.widget.Toast;

class RegisterFailureRunnable implements Runnable {

    final RegisterPasswordCallback host;
    final String rawMessage;

    RegisterFailureRunnable(RegisterPasswordCallback host, String rawMessage) {
        this.host = host;
        this.rawMessage = rawMessage;
    }

    @Override
    public void run() {
        host.owner.activity.progressDialog.dismiss();
        Toast.makeText(host.owner.activity, rawMessage != null ? rawMessage : "注册失败！", Toast.LENGTH_SHORT).show();
    }
}
