/*
 * Handles the register request. On success it updates the dialog text on the UI thread and at once
 * logs in with the same number and password; on error it posts a failure runnable with the
 * message.
 */
package cn.callalin.android.share.auth.account.activity;

import org.json.JSONObject;

import cn.callalin.android.share.auth.account.api.PhoneAccountApi;
import cn.callalin.android.share.auth.account.api.AccountCallback;

class RegisterPasswordCallback implements AccountCallback {

    final RegisterPasswordFragment owner;
    final String phoneNumber;
    final String password;

    RegisterPasswordCallback(RegisterPasswordFragment owner, String phoneNumber, String password) {
        this.owner = owner;
        this.phoneNumber = phoneNumber;
        this.password = password;
    }

    @Override
    public void onSuccess(JSONObject result) {
        owner.activity.runOnUiThread(new ShowLoggingInTask(this));
        // The login call runs on the thread that called onSuccess; only the dialog update is
        // posted to the UI thread.
        PhoneAccountApi.login(phoneNumber, password, new RegisterLoginCallback(this));
    }

    @Override
    public void onError(String message, int code) {
        // The error code is not used; only the message is passed on.
        owner.activity.runOnUiThread(new RegisterFailureRunnable(this, message));
    }

}
