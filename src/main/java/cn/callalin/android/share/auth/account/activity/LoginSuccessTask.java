/*
 * Runnable for a finished login: it dismisses the progress dialog, toasts success, may open the
 * account page, then closes the login activity.
 */
package cn.callalin.android.share.auth.account.activity;

import android.content.Intent;
import android.widget.Toast;

class LoginSuccessTask implements Runnable {

    final PhoneLoginCallback owner;

    LoginSuccessTask(PhoneLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.progressDialog.dismiss();
        Toast.makeText(owner.activity, "登录成功！", Toast.LENGTH_SHORT).show();
        // 不是从账户页面进入时，登录完成后打开账户页面
        if (!owner.activity.fromAccount) {
            Intent intent = new Intent(owner.activity, ActivityAccount.class);
            owner.activity.startActivity(intent);
        }
        // Runs either way, so the login screen closes whether or not the account page was opened.
        owner.activity.finish();
    }

}
