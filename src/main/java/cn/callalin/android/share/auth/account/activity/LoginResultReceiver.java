/*
 * Listens for login broadcasts for ActivitySelectLogin. Every received action closes the progress
 * dialog, and only ACTION_LOGIN_SUCCESSFUL also finishes the activity.
 */
package cn.callalin.android.share.auth.account.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginResultReceiver extends BroadcastReceiver {

    final ActivitySelectLogin activity;

    LoginResultReceiver(ActivitySelectLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        activity.progressDialog.dismiss();
        // The action must be non-null, since equals is called on it.
        if (action.equals("cn.callalin.android.account.ACTION_LOGIN_SUCCESSFUL")) {
            activity.finish();
        }
    }
}
