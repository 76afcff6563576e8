/*
 * Adapts an AccountCallback answer to AuthCallback. With signIn true the data is parsed as a
 * Callalin account; with false the data is ignored and AuthManager's current account is reported.
 */
package cn.callalin.android.share.auth.account.api;

import cn.callalin.android.share.auth.AccountType;
import cn.callalin.android.share.auth.AuthCallback;
import cn.callalin.android.share.auth.AuthManager;

import org.json.JSONObject;

/**
 * Turns an account call's answer into an AuthCallback result. A login answer is saved as the
 * Callalin account; other answers report the current account.
 */
class AuthAccountCallback implements AccountCallback {
    final AuthCallback callback;
    /**
     * Chosen by PhoneAccountApi: true for login, false for updateProfile.
     */
    final boolean signIn;

    AuthAccountCallback(AuthCallback callback, boolean signIn) {
        this.callback = callback;
        this.signIn = signIn;
    }

    @Override
    public void onSuccess(JSONObject result) {
        AuthManager manager = AuthManager.getInstance();
        callback.onSuccess(signIn ? manager.parseAccount(result, AccountType.Callalin) : manager.getAccount());
    }

    @Override
    public void onError(String message, int errorCode) {
        // Only the message is passed on; the error code is dropped.
        callback.onFailure(message);
    }
}
